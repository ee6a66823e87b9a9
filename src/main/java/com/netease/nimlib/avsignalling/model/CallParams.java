/*
 * Bundles the inherited invite fields with the type, name, extension and uid used to create and
 * join a channel. The channel id is passed as null because the channel does not exist yet.
 */
package com.netease.nimlib.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

/**
 * What CallParamBuilder built and checked: the invite's parameters, with no channel id yet, and
 * those of the channel to create and join.
 */
public final class CallParams extends InviteParams {
    private final ChannelType channelType;
    private final String channelName;
    private final String channelExt;
    private final long uid;

    public CallParams(ChannelType channelType, String channelName, String channelExt, long uid, String accountId, String requestId,
                      String customInfo, boolean offlineEnabled, SignallingPushConfig pushConfig) {
        // Every field is final, so once the channel has been created its id can only travel in a
        // new InviteParams.
        super(null, accountId, requestId, customInfo, offlineEnabled, pushConfig);
        this.channelType = channelType;
        this.channelName = channelName;
        this.channelExt = channelExt;
        this.uid = uid;
    }

    public final ChannelType getChannelType() {
        return channelType;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final String getChannelExt() {
        return channelExt;
    }

    public final long getUid() {
        return uid;
    }
}
