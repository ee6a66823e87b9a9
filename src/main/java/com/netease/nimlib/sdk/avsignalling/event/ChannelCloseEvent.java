/*
 * A ChannelCommonEvent kind with nothing beyond its class.
 */
package com.netease.nimlib.sdk.avsignalling.event;

public class ChannelCloseEvent extends ChannelCommonEvent {
    public ChannelCloseEvent(SignallingEvent data) {
        super(data);
    }
}
