/*
 * An immutable set of invite fields. InviteBaseRequest writes the channel id, account id, request
 * id, custom info and offline flag under keys 3, 11, 12, 20 and 21.
 */
package com.netease.nimlib.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

/**
 * What InviteParamBuilder built and checked.
 */
public class InviteParams {
    /**
     * Null when built through CallParams, whose channel is created later.
     */
    private final String channelId;
    private final String accountId;
    private final String requestId;
    private final String customInfo;
    /**
     * InviteBaseRequest sends this as 1 or 0 under key 21.
     */
    private final boolean offlineEnabled;
    private final SignallingPushConfig pushConfig;

    public InviteParams(String channelId, String accountId, String requestId, String customInfo, boolean offlineEnabled, SignallingPushConfig pushConfig) {
        this.channelId = channelId;
        this.accountId = accountId;
        this.requestId = requestId;
        this.customInfo = customInfo;
        this.offlineEnabled = offlineEnabled;
        this.pushConfig = pushConfig;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getCustomInfo() {
        return customInfo;
    }

    public final boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    public final SignallingPushConfig getPushConfig() {
        return pushConfig;
    }
}
