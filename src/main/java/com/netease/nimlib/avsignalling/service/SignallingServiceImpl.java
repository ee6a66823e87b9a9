/*
 * Implements the signalling service by turning each public call into one or more server requests
 * sent through RequestDispatcher. Simple operations attach the caller's transaction to a single
 * request and return. call and acceptInviteAndJoin chain requests through callbacks: each step
 * sends the next only after the previous one succeeds, and passes the same transaction down so the
 * last step commits the result. Every public method returns null, and outcomes are reported only
 * through the transaction taken from getTransaction.
 */
package com.netease.nimlib.avsignalling.service;

import android.text.TextUtils;

import com.netease.nimlib.avsignalling.model.CallParams;
import com.netease.nimlib.avsignalling.model.InviteParams;
import com.netease.nimlib.avsignalling.model.MutableChannelInfo;
import com.netease.nimlib.avsignalling.request.AcceptInviteRequest;
import com.netease.nimlib.avsignalling.request.CancelInviteRequest;
import com.netease.nimlib.avsignalling.request.CloseChannelRequest;
import com.netease.nimlib.avsignalling.request.CreateChannelRequest;
import com.netease.nimlib.avsignalling.request.InviteRequest;
import com.netease.nimlib.avsignalling.request.JoinChannelRequest;
import com.netease.nimlib.avsignalling.request.LeaveChannelRequest;
import com.netease.nimlib.avsignalling.request.QueryChannelMemberRequest;
import com.netease.nimlib.avsignalling.request.RejectInviteRequest;
import com.netease.nimlib.avsignalling.request.SendControlRequest;
import com.netease.nimlib.avsignalling.response.QueryChannelResponse;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.biz.callback.RequestCallback;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.invocation.RemoteService;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.CallParamBuilder;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 信令服务
 */

public class SignallingServiceImpl extends RemoteService implements SignallingService {
    @Override
    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String channelExt) {
        // checkArgument throws when its condition is true, so each check is written as the failure
        // case; a null type throws here before type.getValue() is reached.
        checkArgument(type == null, "room type must not be null");
        // Only the type is checked; a null channelName or channelExt goes into the request
        // unchanged.
        CreateChannelRequest request = new CreateChannelRequest(type.getValue(), channelName, channelExt);
        // The transaction is attached before sending, so it is already in place whenever the reply
        // is handled.
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        // TextUtils.isEmpty rejects both null and the empty string.
        checkArgument(TextUtils.isEmpty(channelId), "channelId must not be null");
        CloseChannelRequest request = new CloseChannelRequest(channelId, offlineEnabled, customInfo);
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled) {
        checkArgument(TextUtils.isEmpty(channelId), "channelId must not be null");
        // Argument order differs from this method's: the request takes customInfo before uid, with
        // offlineEnabled last.
        JoinChannelRequest request = new JoinChannelRequest(channelId, customInfo, uid, offlineEnabled);
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        checkArgument(TextUtils.isEmpty(channelId), "channelId not be null");
        // Leave takes its arguments in the same order as close and uses the same keys, differing
        // only by command.
        LeaveChannelRequest request = new LeaveChannelRequest(channelId, offlineEnabled, customInfo);
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> invite(InviteParamBuilder builder) {
        // No argument check here; a null builder throws NullPointerException at build().
        InviteRequest request = new InviteRequest(builder.build());
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> cancelInvite(InviteParamBuilder builder) {
        CancelInviteRequest request = new CancelInviteRequest(builder.build());
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder builder) {
        RejectInviteRequest request = new RejectInviteRequest(builder.build());
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> acceptInvite(InviteParamBuilder builder) {
        AcceptInviteRequest request = new AcceptInviteRequest(builder.build());
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder builder, final long uid) {
        // Built once and captured by the callback, so the later join reuses the same channel id,
        // custom text and offline flag as the accept.
        final InviteParams inviteParams = builder.build();
        AcceptInviteRequest request = new AcceptInviteRequest(inviteParams);
        // Not attached to the accept request; only the callbacks commit it, so an accept reply
        // alone never completes this call.
        final Transaction transaction = getTransaction();
        final RequestCallback acceptInviteCallback = new RequestCallback(request) {
            @Override
            public final void onResponse(Response response) {
                if (!response.isSuccess()) {
                    // A failed accept ends the flow with its code, and no join is attempted.
                    transaction.setResultCode(response.getResCode()).commit();
                } else {
                    // This local request shadows the outer accept request of the same name.
                    final JoinChannelRequest request = new JoinChannelRequest(inviteParams.getChannelId(), inviteParams.getCustomInfo(), uid, inviteParams.isOfflineEnabled());
                    // JoinChannelCallback commits the final result, whether the join fails or
                    // succeeds.
                    RequestCallback joinCallback = new JoinChannelCallback(SignallingServiceImpl.this, request, transaction);
                    RequestDispatcher.getInstance().send(joinCallback);

                }
            }
        };
        RequestDispatcher.getInstance().send(acceptInviteCallback);
        return null;
    }

    @Override
    public InvocationFuture<Void> sendControl(String channelId, String controlType, String controlData) {
        checkArgument(TextUtils.isEmpty(channelId), "channelId not be null");
        SendControlRequest request = new SendControlRequest(channelId, controlType, controlData);
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<ChannelFullInfo> call(CallParamBuilder callParamBuilder) {
        final CallParams callParams = callParamBuilder.build();
        final Transaction transaction = getTransaction();
        // The channel type is not checked, so a null type throws NullPointerException at
        // getValue().
        CreateChannelRequest request = new CreateChannelRequest(callParams.getChannelType().getValue(), callParams.getChannelName(), callParams.getChannelExt());
        RequestCallback createCallback = new RequestCallback(request) {
            @Override
            public final void onResponse(Response response) {
                if (!response.isSuccess()) {
                    // A failed create commits its code at once; no channel exists yet, so nothing
                    // needs closing.
                    transaction.setResultCode(response.getResCode()).commit();
                } else {
                    // The cast relies on the create reply being decoded as QueryChannelResponse.
                    final MutableChannelInfo info = ((QueryChannelResponse) response).getChannelInfo();
                    String channelId = info.getChannelId();
                    JoinChannelRequest request = new JoinChannelRequest(channelId, callParams.getCustomInfo(), callParams.getUid(), callParams.isOfflineEnabled());
                    // From here CallQueryCallback and then InviteChannelCallback take over, and a
                    // failed join or invite may close the new channel.
                    RequestCallback joinCallback = new CallQueryCallback(SignallingServiceImpl.this, request, channelId, transaction, callParams);
                    RequestDispatcher.getInstance().send(joinCallback);

                }
            }
        };
        RequestDispatcher.getInstance().send(createCallback);
        return null;
    }

    /**
     * Throws IllegalArgumentException with the message when the expression is true, the reverse of
     * the usual precondition style.
     */
    private static void checkArgument(boolean expression, String errorMessage) {
        if (expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    @Override
    public InvocationFuture<ChannelBaseInfo> queryChannelInfo(String channelId) {
        // Uses QueryChannelMemberRequest rather than QueryChannelRequest, and has no channel id
        // check, unlike close or join.
        QueryChannelMemberRequest request = new QueryChannelMemberRequest(channelId);
        request.setTransaction(getTransaction());
        RequestDispatcher.getInstance().send(request);
        return null;
    }

    @Override
    public InvocationFuture<Integer> queryChannelMemberCount(String channelId) {
        QueryChannelMemberRequest request = new QueryChannelMemberRequest(channelId);
        final Transaction transaction = getTransaction();
        RequestDispatcher.getInstance().send(new RequestCallback(request) {

            @Override
            public final void onResponse(Response response) {
                // The base handling runs first, then this override commits the transaction itself.
                super.onResponse(response);
                if (response.isSuccess()) {
                    QueryChannelResponse queryChannelResponse = (QueryChannelResponse) response;
                    ArrayList<MemberInfo> memberList = null;
                    if (queryChannelResponse != null) {
                        memberList = queryChannelResponse.getMemberList();
                    }
                    // Counts the parsed members, falling back to 0 when no list came back; for
                    // example, three members give 3.
                    int count = memberList != null ? memberList.size() : 0;
                    transaction.setSuccessResult(count).commit();
                } else {
                    transaction.setResultCode(response.getResCode()).commit();
                }
            }
        });
        return null;
    }

    @Override
    public InvocationFuture<List<MemberInfo>> queryChannelMemberList(String channelId) {
        // Same request as the count query; only the committed result differs.
        QueryChannelMemberRequest request = new QueryChannelMemberRequest(channelId);
        final Transaction transaction = getTransaction();
        RequestDispatcher.getInstance().send(new RequestCallback(request) {

            @Override
            public final void onResponse(Response response) {
                super.onResponse(response);
                if (response.isSuccess()) {
                    QueryChannelResponse queryChannelResponse = (QueryChannelResponse) response;
                    ArrayList<MemberInfo> memberList = null;
                    if (queryChannelResponse != null) {
                        memberList = queryChannelResponse.getMemberList();
                    }
                    // The list may be null and is committed unchanged as the success result.
                    transaction.setSuccessResult(memberList).commit();
                } else {
                    transaction.setResultCode(response.getResCode()).commit();
                }
            }
        });
        return null;
    }
}
