/*
 * Finishes the call chain by handling the invite response. A failure closes the channel unless the
 * code is one of the three excluded values, then commits the error code. A success commits the
 * channel info gathered at join time as the result, together with the response code. Both branches
 * commit the transaction here, which ends the chain.
 */
package com.netease.nimlib.avsignalling.service;

import com.netease.nimlib.avsignalling.request.CloseChannelRequest;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.biz.callback.RequestCallback;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.packet.PacketHeader;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

final class InviteChannelCallback extends RequestCallback {
    final SignallingServiceImpl serviceImpl;
    /**
     * Snapshot of the channel and its members from the join step; it is returned as is and not
     * updated with the invite.
     */
    final ChannelFullInfo channelInfo;
    final Transaction transaction;

    InviteChannelCallback(SignallingServiceImpl service, Request request, ChannelFullInfo channelInfo, Transaction transaction) {
        super(request);
        this.serviceImpl = service;
        this.channelInfo = channelInfo;
        this.transaction = transaction;
    }

    @Override
    public final void onResponse(Response response) {
        if (!response.isSuccess()) {
            // 邀请失败时关闭已创建的频道（200、10201、10202 除外）
            if (response.getResCode() != PacketHeader.RES_SUCCESS
                    && response.getResCode() != 10202
                    && response.getResCode() != 10201) {
                // Closes by the id in the join-time info; like the close in the join step, it
                // carries no transaction and nothing waits for it.
                RequestDispatcher.getInstance().send(new CloseChannelRequest(channelInfo.getChannelId(), false, null));
                NimLog.info("SignallingServiceRemote", "close channel for call err , channelID = " + channelInfo.getChannelId() + ", responseCode = " + response.getResCode());
            }
            transaction.setResultCode(response.getResCode()).commit();
        } else {
            // The response code is set alongside the result, so the caller gets both the success
            // code and the channel info.
            transaction.setResult(channelInfo).setResultCode(response.getResCode()).commit();
        }
    }

}
