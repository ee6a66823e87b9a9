/*
 * Rejects an invite as service 15, command 8, with the invite keys that InviteBaseRequest fills.
 */
package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.avsignalling.model.InviteParams;

/**
 * 拒绝邀请
 */
public final class RejectInviteRequest extends InviteBaseRequest {
    public RejectInviteRequest(InviteParams inviteParams) {
        super(inviteParams);
    }

    @Override
    public final byte getCommandId() {
        return 8;
    }
}
