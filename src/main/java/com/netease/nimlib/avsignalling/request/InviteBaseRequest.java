package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.avsignalling.model.InviteParams;

/**
 * Base of cancel, reject and accept, which answer an invite: the keys of InviteRequest without the
 * push config.
 */
public abstract class InviteBaseRequest extends SignallingRequest {
    /**
     * This constructor is package-private, so only request classes in this package can extend it.
     */
    InviteBaseRequest(InviteParams inviteParams) {
        params.put(3, inviteParams.getChannelId());
        params.put(11, inviteParams.getAccountId());
        params.put(12, inviteParams.getRequestId());
        params.put(20, inviteParams.getCustomInfo());
        // The offline flag goes as 1 for true and 0 for false.
        params.put(21, inviteParams.isOfflineEnabled() ? 1 : 0);
    }
}
