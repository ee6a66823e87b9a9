package com.netease.nimlib.avsignalling.service;

import com.netease.nimlib.avsignalling.response.QueryChannelResponse;
import com.netease.nimlib.biz.callback.RequestCallback;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.ArrayList;

/**
 * Ends join() and acceptInviteAndJoin(). It wraps the channel and members parsed by
 * QueryChannelResponse for command 4 into a ChannelFullInfo.
 */
final class JoinChannelCallback extends RequestCallback {
    final SignallingServiceImpl serviceImpl;
    final Transaction callback;

    JoinChannelCallback(SignallingServiceImpl service, Request request, Transaction callback) {
        super(request);
        this.serviceImpl = service;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Response response) {
        if (!response.isSuccess()) {
            callback.setResultCode(response.getResCode()).commit();
        } else {
            QueryChannelResponse queryChannelResponse = (QueryChannelResponse) response;
            com.netease.nimlib.avsignalling.model.MutableChannelInfo avSignallingChannel = queryChannelResponse.getChannelInfo();
            // This can be null when the join response carried no members.
            ArrayList<MemberInfo> memberList = queryChannelResponse.getMemberList();
            ChannelFullInfo channelFullInfo = new ChannelFullInfo(avSignallingChannel, memberList);
            callback.setResult(channelFullInfo).setResultCode(response.getResCode()).commit();
        }
    }
}
