package com.netease.nimlib.avsignalling.request;

/**
 * Service 15, command 1. Key 1 holds the channel type, 2 the name and 7 the extension.
 */
public final class CreateChannelRequest extends SignallingRequest {
    public CreateChannelRequest(int channelType, String channelName, String channelExt) {
        params.put(1, channelType);
        params.put(2, channelName);
        // put is called for key 7 whatever channelExt holds, null included.
        params.put(7, channelExt);
    }

    @Override
    public final byte getCommandId() {
        // The reply goes to CreateChannelResponseHandler, which is registered for commands 1, 2, 4
        // and 15.
        return 1;
    }
}
