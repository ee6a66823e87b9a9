/*
 * Accepts an invite as service 15, command 9, with the invite keys that InviteBaseRequest fills.
 */
package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.avsignalling.model.InviteParams;

/**
 * 接受邀请
 */
public final class AcceptInviteRequest extends InviteBaseRequest {
    public AcceptInviteRequest(InviteParams inviteParams) {
        super(inviteParams);
    }

    @Override
    public final byte getCommandId() {
        return 9;
    }
}
