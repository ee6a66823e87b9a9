/*
 * Wraps one SignallingEvent and passes each getter through to it, so the channel, sender, custom
 * info, type and time all come from that event; getOccurTime reads its getTime. Nothing is copied,
 * so a null data makes every getter throw a NullPointerException.
 */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

import java.io.Serializable;

/**
 * Base of the events that other accounts raise in a channel.
 */
public class ChannelCommonEvent implements Serializable {
    private final SignallingEvent data;

    public ChannelCommonEvent(SignallingEvent data) {
        this.data = data;
    }

    public ChannelBaseInfo getChannelBaseInfo() {
        return data.getChannelBaseInfo();
    }

    public String getFromAccountId() {
        return data.getFromAccountId();
    }

    public String getCustomInfo() {
        return data.getCustomInfo();
    }

    public SignallingEventType getEventType() {
        return data.getEventType();
    }

    public long getOccurTime() {
        return data.getTime();
    }
}
