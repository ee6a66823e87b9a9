/*
 * Builds the packet for leaving a channel. It uses the same key layout as the close request
 * (channel id under 3, custom text under 20, offline flag under 21) and the same service id; only
 * command 5 tells them apart.
 */
package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;

public final class LeaveChannelRequest extends Request {
    private Property params;
    private String channelId;

    public LeaveChannelRequest(String channelId, boolean offlineEnabled, String customInfo) {
        params = new Property();
        this.channelId = channelId;
        params.put(3, channelId);
        // true becomes 1 and false becomes 0.
        params.put(21, offlineEnabled ? 1 : 0);
        params.put(20, customInfo);
    }

    @Override
    public final Pack packRequest() {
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
        return 5;
    }

    public final String getChannelId() {
        return channelId;
    }
}
