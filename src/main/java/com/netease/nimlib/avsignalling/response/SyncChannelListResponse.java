/*
 * Decodes the command 14 reply that lists the channels the user is in. On success the body is a
 * count followed by that many property blocks; each block is parsed into channel info and members
 * and wrapped as one SyncChannelListEvent, in the order read.
 */
package com.netease.nimlib.avsignalling.response;

import com.netease.nimlib.avsignalling.model.MutableChannelInfo;
import com.netease.nimlib.avsignalling.parser.ChannelInfoParser;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseId;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.PackHelper;
import com.netease.nimlib.net.packet.pack.Unpack;
import com.netease.nimlib.sdk.avsignalling.event.SyncChannelListEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.ArrayList;

/**
 * 同步指定用户所在的获取指定房间列表
 */
@ResponseId(sid = 15, cids = "14")
public class SyncChannelListResponse extends Response {
    private ArrayList<SyncChannelListEvent> syncEvents;

    @Override
    public final Unpack unpackBody(Unpack msg) throws Exception {
        if (isSuccess()) {
            // A count of 0 gives an empty list; a failed reply leaves syncEvents null.
            int channelCount = msg.readInt();
            // Capacity is the count read from the wire, so a negative count throws from the
            // ArrayList constructor.
            syncEvents = new ArrayList<SyncChannelListEvent>(channelCount);
            for (int i = 0; i < channelCount; i++) {
                // Blocks are read strictly in sequence; each unpackProperty call moves msg past
                // one channel.
                Property body = PackHelper.unpackProperty(msg);
                MutableChannelInfo channelInfo = ChannelInfoParser.parseChannelInfo(body);
                ArrayList<MemberInfo> memberList = ChannelInfoParser.parseMembers(body);
                SyncChannelListEvent event = new SyncChannelListEvent(new ChannelFullInfo(channelInfo, memberList));
                syncEvents.add(event);
            }
        }
        return null;
    }

    /**
     * Null when the reply failed, so callers must check before iterating.
     */
    public final ArrayList<SyncChannelListEvent> getSyncEvents() {
        return syncEvents;
    }
}
