/*
 * Decodes replies to signalling commands 1, 2, 4 and 15 into a channel info object and, for some
 * of them, a member list. The body is read only on success, so after a failed reply both fields
 * stay null.
 */
package com.netease.nimlib.avsignalling.response;

import com.netease.nimlib.avsignalling.model.MutableChannelInfo;
import com.netease.nimlib.avsignalling.parser.ChannelInfoParser;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseId;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.PackHelper;
import com.netease.nimlib.net.packet.pack.Unpack;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.ArrayList;

/**
 * 频道信息响应
 */
@ResponseId(sid = 15, cids = {"1", "2", "4", "15"})
public class QueryChannelResponse extends Response {
    private MutableChannelInfo channelInfo;
    private ArrayList<MemberInfo> memberList;

    @Override
    public final Unpack unpackBody(Unpack msg) throws Exception {
        if (isSuccess()) {
            Property body = PackHelper.unpackProperty(msg);
            // The whole body is unpacked once into a property map, and the member list is parsed
            // from that same map.
            channelInfo = ChannelInfoParser.parseChannelInfo(body);
            // 仅这些命令的响应带有成员列表
            if ((getCommandId() == 2) || (getCommandId() == 4) || (getCommandId() == 15)) {
                // For command 1 this is skipped, leaving memberList null even on success.
                memberList = ChannelInfoParser.parseMembers(body);
            }
        }
        return null;
    }

    public final MutableChannelInfo getChannelInfo() {
        return channelInfo;
    }

    // Null after a failure or for command 1; otherwise whatever parseMembers returned.
    public final ArrayList<MemberInfo> getMemberList() {
        return memberList;
    }
}
