package com.netease.nimlib.sdk.avsignalling.model;

import java.util.ArrayList;

/**
 * A channel with its members. The member list is the one given, null included.
 */
public class ChannelFullInfo extends ChannelBaseInfo {
    private final ArrayList<MemberInfo> members;

    public ChannelFullInfo(ChannelBaseInfo info, ArrayList<MemberInfo> members) {
        channelName = info.channelName;
        channelId = info.channelId;
        type = info.type;
        channelExt = info.channelExt;
        creatorAccountId = info.creatorAccountId;
        createTimestamp = info.createTimestamp;
        expireTimestamp = info.expireTimestamp;
        channelStatus = info.channelStatus;
        this.members = members;
    }

    public ArrayList<MemberInfo> getMembers() {
        return members;
    }
}
