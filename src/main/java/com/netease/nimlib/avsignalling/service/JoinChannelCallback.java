/*
 * Completes the accept-and-join flow in SignallingServiceImpl by handling the join response. On
 * failure only the response code is committed. On success the channel info and member list from
 * the QueryChannelResponse are combined into one ChannelFullInfo and committed as the transaction
 * result. Unlike the call chain, a failed join here sends no close request.
 */
package com.netease.nimlib.avsignalling.service;

import com.netease.nimlib.avsignalling.model.MutableChannelInfo;
import com.netease.nimlib.avsignalling.response.QueryChannelResponse;
import com.netease.nimlib.biz.callback.RequestCallback;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.ArrayList;

final class JoinChannelCallback extends RequestCallback {
    final SignallingServiceImpl serviceImpl;
    final Transaction transaction;

    JoinChannelCallback(SignallingServiceImpl service, Request request, Transaction transaction) {
        super(request);
        this.serviceImpl = service;
        this.transaction = transaction;
    }

    @Override
    public final void onResponse(Response response) {
        if (!response.isSuccess()) {
            transaction.setResultCode(response.getResCode()).commit();
        } else {
            // The cast relies on the join reply being decoded as QueryChannelResponse; any other
            // type would throw ClassCastException.
            QueryChannelResponse queryChannelResponse = (QueryChannelResponse) response;
            MutableChannelInfo channelInfo = queryChannelResponse.getChannelInfo();
            // May be null if the reply carried no member list; it is passed into ChannelFullInfo
            // unchanged.
            ArrayList<MemberInfo> memberList = queryChannelResponse.getMemberList();
            ChannelFullInfo channelFullInfo = new ChannelFullInfo(channelInfo, memberList);
            transaction.setResult(channelFullInfo).setResultCode(response.getResCode()).commit();
        }
    }
}
