/*
 * Builds the query packet for one channel. Unlike the close and leave requests, it keeps only the
 * channel id and creates the property map inside packRequest, so each call yields a fresh map
 * holding just key 3.
 */
package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;

/**
 * 获取指定房间信息
 */

public final class QueryChannelRequest extends Request {
    private String channelId;

    public QueryChannelRequest(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public final Pack packRequest() {
        Property params = new Property();
        params.put(3, channelId);
        Pack requestPacket = new Pack();
        requestPacket.putProperty(params);
        return requestPacket;
    }

    @Override
    public final byte getServiceId() {
        return 15;
    }

    @Override
    public final byte getCommandId() {
        // Command 2 is one of the ids whose reply QueryChannelResponse decodes together with a
        // member list.
        return 2;
    }

    public final String getChannelId() {
        return channelId;
    }
}
