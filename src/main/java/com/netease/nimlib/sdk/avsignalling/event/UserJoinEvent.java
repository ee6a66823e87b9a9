/*
 * A ChannelCommonEvent that also holds the member details passed to it, beside the wrapped
 * SignallingEvent.
 */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

public class UserJoinEvent extends ChannelCommonEvent {
    private final MemberInfo memberInfo;

    public UserJoinEvent(SignallingEvent data, MemberInfo memberInfo) {
        super(data);
        this.memberInfo = memberInfo;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }
}
