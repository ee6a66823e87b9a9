package com.netease.nimlib.avsignalling.request;

/**
 * Service 15, command 15: the channel with its members, without touching anyone's expiry.
 */
public final class QueryChannelMemberRequest extends SignallingRequest {
    public QueryChannelMemberRequest(String channelId) {
        // Only the channel id is sent.
        params.put(3, channelId);
    }

    @Override
    public final byte getCommandId() {
        // The reply goes to CreateChannelResponseHandler, which HandlerTable registers for command
        // 15 together with 1, 2 and 4.
        return 15;
    }
}
