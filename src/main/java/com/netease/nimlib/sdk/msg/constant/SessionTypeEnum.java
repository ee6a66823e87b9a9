/*
 * The two session kinds, P2P and Team, that UserInfoProvider's notifier methods take.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
