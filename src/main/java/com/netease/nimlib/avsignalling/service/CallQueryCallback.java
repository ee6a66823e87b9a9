/*
 * Handles the join step of a call, the second of three chained requests that
 * SignallingServiceImpl.call starts after creating a channel. On failure it may close the newly
 * created channel and commits the error code to the caller's transaction. On success it builds an
 * invite from the stored call parameters and the joined channel's id, and passes the same
 * transaction on to InviteChannelCallback. Here the transaction is committed only on failure; on
 * success, completing it is left to InviteChannelCallback.
 */
package com.netease.nimlib.avsignalling.service;

import com.netease.nimlib.avsignalling.model.CallParams;
import com.netease.nimlib.avsignalling.request.CloseChannelRequest;
import com.netease.nimlib.avsignalling.request.InviteRequest;
import com.netease.nimlib.avsignalling.response.QueryChannelResponse;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.biz.callback.RequestCallback;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.packet.PacketHeader;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

final class CallQueryCallback extends RequestCallback {
    final SignallingServiceImpl serviceImpl;
    /**
     * Id returned by the create step, kept so the failure branch can close the channel without
     * reading anything from the failed response.
     */
    final String channelId;
    final Transaction transaction;
    /**
     * Invitee account, request id, custom text, offline flag and push config for the invite all
     * come from here.
     */
    final CallParams callParams;

    CallQueryCallback(SignallingServiceImpl service, Request request, String channelId, Transaction transaction, CallParams callParams) {
        super(request);
        this.serviceImpl = service;
        this.channelId = channelId;
        this.transaction = transaction;
        this.callParams = callParams;
    }

    @Override
    public final void onResponse(Response response) {
        if (!response.isSuccess()) {
            // 呼叫失败时关闭已创建的频道（200、10201、10202 除外）
            if (response.getResCode() != PacketHeader.RES_SUCCESS
                    && response.getResCode() != 10202
                    && response.getResCode() != 10201) {
                // The close is sent with offline disabled, no custom text and no transaction, so
                // nothing waits for it and its outcome cannot change the result code.
                RequestDispatcher.getInstance().send(new CloseChannelRequest(channelId, false, null));
                NimLog.info("SignallingServiceRemote", "close channel for call err , channelID = " + channelId + ", responseCode = " + response.getResCode());
            }
            // The failure code is committed whether or not a close was sent; for example 10201
            // commits 10201 and leaves the channel open, while any other failing code sends a
            // close first and then commits that code.
            transaction.setResultCode(response.getResCode()).commit();
        } else {
            // The cast relies on the join reply being decoded as QueryChannelResponse; any other
            // response type would throw ClassCastException here.
            QueryChannelResponse queryChannelResponse = (QueryChannelResponse) response;
            ChannelFullInfo channelFullInfo = new ChannelFullInfo(queryChannelResponse.getChannelInfo(), queryChannelResponse.getMemberList());
            // The invite targets the channel id reported by the join reply, not the stored
            // channelId field.
            InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(channelFullInfo.getChannelId(), callParams.getAccountId(), callParams.getRequestId());
            inviteParamBuilder.customInfo(callParams.getCustomInfo());
            inviteParamBuilder.offlineEnabled(callParams.isOfflineEnabled());
            inviteParamBuilder.pushConfig(callParams.getPushConfig());
            InviteRequest inviteRequest = new InviteRequest(inviteParamBuilder.build());
            // Passing the same transaction on makes the invite outcome the result of the whole
            // call.
            final RequestCallback inviteCallback = new InviteChannelCallback(serviceImpl, inviteRequest, channelFullInfo, transaction);
            RequestDispatcher.getInstance().send(inviteCallback);

        }
    }
}
