/*
 * A ChannelCommonEvent kind adding no data of its own.
 */
package com.netease.nimlib.sdk.avsignalling.event;

public class ControlEvent extends ChannelCommonEvent {
    public ControlEvent(SignallingEvent data) {
        super(data);
    }
}
