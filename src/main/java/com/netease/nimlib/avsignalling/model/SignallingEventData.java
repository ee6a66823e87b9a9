/*
 * Holds one signalling event as a fixed value. The constructor stores the channel, sender account,
 * custom text, event type and time, and each getter returns its stored value as the
 * SignallingEvent interface requires. No field is reassigned after construction and none is
 * checked, so a null argument comes back as null from its getter.
 */
package com.netease.nimlib.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.SignallingEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public final class SignallingEventData implements SignallingEvent {
    private ChannelBaseInfo channelBaseInfo;
    private String fromAccountId;
    private String customInfo;
    private SignallingEventType eventType;
    /**
     * Kept exactly as passed in; no clock or unit is applied here.
     */
    private long time;

    public SignallingEventData(ChannelBaseInfo channelInfo, String fromAccountId, String customInfo, SignallingEventType eventType, long time) {
        this.channelBaseInfo = channelInfo;
        this.fromAccountId = fromAccountId;
        this.customInfo = customInfo;
        this.eventType = eventType;
        this.time = time;
    }

    @Override
    public final ChannelBaseInfo getChannelBaseInfo() {
        return channelBaseInfo;
    }

    @Override
    public final String getFromAccountId() {
        return fromAccountId;
    }

    @Override
    public final String getCustomInfo() {
        return customInfo;
    }

    @Override
    public final SignallingEventType getEventType() {
        return eventType;
    }

    @Override
    public final long getTime() {
        return time;
    }
}
