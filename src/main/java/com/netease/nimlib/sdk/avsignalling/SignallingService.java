package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avsignalling.builder.CallParamBuilder;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.List;

/**
 * Signalling: channels, their members, invitations and control messages. Get it through
 * NIMClient.getService; each result comes through the returned future.
 */
public interface SignallingService {
    /**
     * Only creates the channel; joining takes a separate join, unlike call.
     */
    InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String channelExt);

    InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo);

    /**
     * uid is the caller's id inside the channel.
     */
    InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled);

    InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo);

    InvocationFuture<Void> invite(InviteParamBuilder builder);

    InvocationFuture<Void> cancelInvite(InviteParamBuilder builder);

    InvocationFuture<Void> rejectInvite(InviteParamBuilder builder);

    InvocationFuture<Void> acceptInvite(InviteParamBuilder builder);

    /**
     * Accepts the invite and joins with uid in one step, giving the full channel info.
     */
    InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder builder, long uid);

    /**
     * Sends controlData as custom info to the member controlType names, or, when it is empty, to
     * every other member.
     */
    InvocationFuture<Void> sendControl(String channelId, String controlType, String controlData);

    /**
     * Creates a channel, joins it and invites the account, in one step.
     */
    InvocationFuture<ChannelFullInfo> call(CallParamBuilder callParamBuilder);

    InvocationFuture<ChannelBaseInfo> queryChannelInfo(String channelId);

    /**
     * Only the count; queryChannelMemberList gives the members themselves.
     */
    InvocationFuture<Integer> queryChannelMemberCount(String channelId);

    InvocationFuture<List<MemberInfo>> queryChannelMemberList(String channelId);
}
