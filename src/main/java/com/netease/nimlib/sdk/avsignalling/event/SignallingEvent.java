package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

import java.io.Serializable;

/**
 * What every signalling event carries: its channel, who raised it, the custom info they sent, its
 * type and its time.
 */
public interface SignallingEvent extends Serializable {
    ChannelBaseInfo getChannelBaseInfo();

    String getFromAccountId();

    String getCustomInfo();

    SignallingEventType getEventType();

    /**
     * Read as getOccurTime through ChannelCommonEvent.
     */
    long getTime();
}
