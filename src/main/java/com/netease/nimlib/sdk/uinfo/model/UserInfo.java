/*
 * The user record UserInfoProvider.getUserInfo returns, exposing only its account.
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();
}
