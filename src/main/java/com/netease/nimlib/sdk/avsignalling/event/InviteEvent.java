package com.netease.nimlib.sdk.avsignalling.event;

/**
 * Base of the events about one invite: the account it is addressed to and the invite's request id.
 */
public class InviteEvent extends ChannelCommonEvent {
    private final String toAccountId;
    /**
     * Held here because the wrapped event has no getter for the invitee or the request id.
     */
    private final String requestId;

    public InviteEvent(SignallingEvent data, String toAccountId, String requestId) {
        super(data);
        this.toAccountId = toAccountId;
        this.requestId = requestId;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public String getRequestId() {
        return requestId;
    }
}
