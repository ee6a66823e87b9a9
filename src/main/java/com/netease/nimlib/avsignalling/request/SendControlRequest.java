package com.netease.nimlib.avsignalling.request;

/**
 * Service 15, command 10. Key 3 holds the channel id, 11 the member it is for (empty: every other
 * member) and 20 the control data, which reaches them as the event's custom info.
 */
public final class SendControlRequest extends SignallingRequest {
    public SendControlRequest(String channelId, String accountId, String customInfo) {
        params.put(3, channelId);
        params.put(11, accountId);
        params.put(20, customInfo);
    }

    @Override
    public final byte getCommandId() {
        // No handler is registered for 15/10, so the default handler takes the reply and commits
        // only its code.
        return 10;
    }
}
