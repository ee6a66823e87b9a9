/*
 * The constructor takes the three required values, and the chained setters each return this for
 * the optional ones. build checks only the required three, then passes all nine values to
 * CallParams.
 */
package com.netease.nimlib.sdk.avsignalling.builder;

import android.text.TextUtils;

import com.netease.nimlib.avsignalling.model.CallParams;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

/**
 * The parameters of a call: the channel to create, the caller's uid in it and the invite to send.
 */
public class CallParamBuilder {
    private final ChannelType channelType;
    private final String accountId;
    private final String requestId;
    private String channelName;
    private String channelExt;
    /**
     * Stays 0 unless uid is called.
     */
    private long uid;
    private String customInfo;
    /**
     * Stays false unless offlineEnabled is called.
     */
    private boolean offlineEnabled;
    private SignallingPushConfig pushConfig;

    public CallParamBuilder(ChannelType channelType, String accountId, String requestId) {
        this.channelType = channelType;
        this.accountId = accountId;
        this.requestId = requestId;
    }

    public CallParamBuilder channelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public CallParamBuilder channelExt(String channelExt) {
        this.channelExt = channelExt;
        return this;
    }

    public CallParamBuilder uid(long uid) {
        this.uid = uid;
        return this;
    }

    public CallParamBuilder customInfo(String customInfo) {
        this.customInfo = customInfo;
        return this;
    }

    public CallParamBuilder offlineEnabled(boolean offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
        return this;
    }

    public CallParamBuilder pushConfig(SignallingPushConfig pushConfig) {
        this.pushConfig = pushConfig;
        return this;
    }

    /**
     * Throws IllegalArgumentException when the type is null or the account or request id empty.
     */
    public CallParams build() {
        // TextUtils.isEmpty treats null and "" alike, so either fails here. Name, ext, custom info
        // and push config are not checked and may be null.
        if (channelType == null || TextUtils.isEmpty(accountId) || TextUtils.isEmpty(requestId)) {
            throw new IllegalArgumentException("channelType, accountId and requestId must not be empty");
        }
        // The builder is not reset, so each later build gives a new CallParams with the same
        // values.
        return new CallParams(channelType, channelName, channelExt, uid, accountId, requestId, customInfo, offlineEnabled, pushConfig);
    }
}
