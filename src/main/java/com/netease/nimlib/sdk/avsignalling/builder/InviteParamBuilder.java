package com.netease.nimlib.sdk.avsignalling.builder;

import android.text.TextUtils;

import com.netease.nimlib.avsignalling.model.InviteParams;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

/**
 * The parameters of an invite and of its cancel, accept or reject. The account is the invitee for
 * invite and cancel, the inviter for accept and reject.
 */
public class InviteParamBuilder {
    /**
     * All three are required; build rejects any that is null or "".
     */
    private final String channelId;
    private final String accountId;
    private final String requestId;
    private String customInfo;
    /**
     * false unless set; customInfo and pushConfig may stay null.
     */
    private boolean offlineEnabled;
    private SignallingPushConfig pushConfig;

    public InviteParamBuilder(String channelId, String accountId, String requestId) {
        this.channelId = channelId;
        this.accountId = accountId;
        this.requestId = requestId;
    }

    public InviteParamBuilder customInfo(String customInfo) {
        this.customInfo = customInfo;
        return this;
    }

    public InviteParamBuilder offlineEnabled(boolean offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
        return this;
    }

    public InviteParamBuilder pushConfig(SignallingPushConfig pushConfig) {
        this.pushConfig = pushConfig;
        return this;
    }

    /**
     * Throws IllegalArgumentException when the channel id, account or request id is empty.
     */
    public InviteParams build() {
        // Only the three constructor values are checked.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(accountId) || TextUtils.isEmpty(requestId)) {
            throw new IllegalArgumentException("channelId, accountId and requestId must not be empty");
        }
        return new InviteParams(channelId, accountId, requestId, customInfo, offlineEnabled, pushConfig);
    }
}
