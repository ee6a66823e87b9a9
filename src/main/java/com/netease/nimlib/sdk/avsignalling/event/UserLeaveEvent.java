/*
 * A ChannelCommonEvent kind that adds no data of its own.
 */
package com.netease.nimlib.sdk.avsignalling.event;

public class UserLeaveEvent extends ChannelCommonEvent {
    public UserLeaveEvent(SignallingEvent data) {
        super(data);
    }
}
