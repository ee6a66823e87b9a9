/*
 * An InviteEvent kind that adds no fields of its own.
 */
package com.netease.nimlib.sdk.avsignalling.event;

public class CanceledInviteEvent extends InviteEvent {
    public CanceledInviteEvent(SignallingEvent data, String toAccountId, String requestId) {
        super(data, toAccountId, requestId);
    }
}
