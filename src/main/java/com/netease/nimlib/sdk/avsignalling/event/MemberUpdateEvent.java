package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.io.Serializable;

/**
 * A cached channel whose members changed without an event, found by its refresh.
 */
public class MemberUpdateEvent implements Serializable {
    /**
     * The whole refreshed channel with its current member list, not a list of who joined or left.
     */
    private final ChannelFullInfo channelFullInfo;

    public MemberUpdateEvent(ChannelFullInfo channelFullInfo) {
        this.channelFullInfo = channelFullInfo;
    }

    public ChannelFullInfo getChannelFullInfo() {
        return channelFullInfo;
    }
}
