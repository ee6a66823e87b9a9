/*
 * Gives write access to the channel fields inherited from ChannelBaseInfo, so one instance can be
 * filled in after construction and then handed out as the read-only base type. Each setter assigns
 * one inherited field directly and checks nothing, so null names, types, ids or statuses are
 * stored unchanged.
 */
package com.netease.nimlib.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

/**
 * 该类内的变量与ChannelBaseInfo的变量一一对应，
 * 区别是：ChannelBaseInfo的变量均不可修改
 * 因此，在此类中，将ChannelBaseInfo的变量进行修饰
 */

public final class MutableChannelInfo extends ChannelBaseInfo {
    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelType(ChannelType type) {
        this.type = type;
    }

    public final void setChannelExt(String channelExt) {
        this.channelExt = channelExt;
    }

    /**
     * Writes the inherited creatorAccountId field, whose name differs from this setter's.
     */
    public final void setCreatorId(String creatorAccountId) {
        this.creatorAccountId = creatorAccountId;
    }

    /**
     * Both timestamps are stored exactly as given, with no unit conversion or range check.
     */
    public final void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public final void setExpireTimestamp(long expireTimestamp) {
        this.expireTimestamp = expireTimestamp;
    }

    public final void setChannelStatus(ChannelStatus channelStatus) {
        this.channelStatus = channelStatus;
    }
}
