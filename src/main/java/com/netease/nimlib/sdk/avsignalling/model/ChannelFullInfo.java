package com.netease.nimlib.sdk.avsignalling.model;

import java.util.ArrayList;

/**
 * A channel with its members. It keeps its own copy of the member list it is given; null stays null.
 */
public class ChannelFullInfo extends ChannelBaseInfo {
    private final ArrayList<MemberInfo> members;

    /**
     * Copies each field of info by hand; a field added to ChannelBaseInfo must be copied here too,
     * or it stays at its default.
     */
    public ChannelFullInfo(ChannelBaseInfo info, ArrayList<MemberInfo> members) {
        channelName = info.channelName;
        channelId = info.channelId;
        type = info.type;
        channelExt = info.channelExt;
        creatorAccountId = info.creatorAccountId;
        createTimestamp = info.createTimestamp;
        expireTimestamp = info.expireTimestamp;
        channelStatus = info.channelStatus;
        this.members = members == null ? null : new ArrayList<>(members);
    }

    /**
     * Returns the held copy itself, so a change made by a caller shows in this object.
     */
    public ArrayList<MemberInfo> getMembers() {
        return members;
    }
}
