/*
 * Cancels an invite as service 15, command 7, with the invite keys that InviteBaseRequest fills.
 */
package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.avsignalling.model.InviteParams;

/**
 * 取消邀请
 */
public final class CancelInviteRequest extends InviteBaseRequest {
    public CancelInviteRequest(InviteParams inviteParams) {
        super(inviteParams);
    }

    @Override
    public final byte getCommandId() {
        return 7;
    }
}
