/*
 * Builds the packet that asks the server to close a channel. The constructor fills a tagged
 * property map once, and each packRequest call wraps that same map in a new Pack.
 */
package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;

public final class CloseChannelRequest extends Request {
    private Property params;
    private String channelId;

    public CloseChannelRequest(String channelId, boolean offlineEnabled, String customInfo) {
        params = new Property();
        this.channelId = channelId;
        params.put(3, channelId);
        // The boolean goes on the wire as an integer, 1 for true and 0 for false.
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
        // Other signalling requests here share service 15 and differ only by command id, so this
        // pair picks the handler.
        return 15;
    }

    @Override
    public final byte getCommandId() {
        return 3;
    }

    /**
     * Kept apart from the map so callers can read the id without unpacking params.
     */
    public final String getChannelId() {
        return channelId;
    }
}
