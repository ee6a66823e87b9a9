/*
 * An InviteEvent that also carries the push settings given with it, held as passed; everything
 * else still comes from the wrapped event.
 */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

public class InvitedEvent extends InviteEvent {
    private final SignallingPushConfig pushConfig;

    public InvitedEvent(SignallingEvent data, String toAccountId, String requestId, SignallingPushConfig pushConfig) {
        super(data, toAccountId, requestId);
        this.pushConfig = pushConfig;
    }

    public SignallingPushConfig getPushConfig() {
        return pushConfig;
    }
}
