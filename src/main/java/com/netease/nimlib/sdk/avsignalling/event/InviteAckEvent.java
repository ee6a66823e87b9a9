/*
 * An InviteEvent that also holds whether the invite was accepted or rejected, fixed at
 * construction; the channel, sender and time still come from the wrapped SignallingEvent.
 */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;

/**
 * An invite accepted or rejected.
 */
public class InviteAckEvent extends InviteEvent {
    private final InviteAckStatus ackStatus;

    public InviteAckEvent(SignallingEvent data, String toAccountId, String requestId, InviteAckStatus ackStatus) {
        super(data, toAccountId, requestId);
        this.ackStatus = ackStatus;
    }

    public InviteAckStatus getAckStatus() {
        return ackStatus;
    }
}
