package com.netease.nimlib.avsignalling.request;

/**
 * Service 15, command 4. Key 3 holds the channel id, 9 the uid, 20 the custom info and 21 the
 * offline flag as 1 or 0.
 */
public final class JoinChannelRequest extends SignallingRequest {
    public JoinChannelRequest(String channelId, String customInfo, long uid, boolean offlineEnabled) {
        params.put(3, channelId);
        // The uid goes as a long, unlike the int flag at key 21.
        params.put(9, uid);
        params.put(20, customInfo);
        params.put(21, offlineEnabled ? 1 : 0);
    }

    @Override
    public final byte getCommandId() {
        // The reply goes to CreateChannelResponseHandler, the same handler used for create.
        return 4;
    }
}
