/*
 * Holds a channel's name, id, type, extension text, creator, creation and expiry times and status
 * behind getters only. The fields are protected and there are no setters, so only the package or a
 * subclass fills them. ChannelFullInfo copies each field one by one, so a field added here must be
 * added to its constructor too.
 */
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.io.Serializable;

/**
 * A channel as the server describes it; read only here, filled by the SDK.
 */
public class ChannelBaseInfo implements Serializable {
    protected String channelName;
    protected String channelId;
    protected ChannelType type;
    protected String channelExt;
    protected String creatorAccountId;
    protected long createTimestamp;
    protected long expireTimestamp;
    protected ChannelStatus channelStatus;

    public String getChannelName() {
        return channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public ChannelType getType() {
        return type;
    }

    public String getChannelExt() {
        return channelExt;
    }

    public String getCreatorAccountId() {
        return creatorAccountId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public ChannelStatus getChannelStatus() {
        return channelStatus;
    }
}
