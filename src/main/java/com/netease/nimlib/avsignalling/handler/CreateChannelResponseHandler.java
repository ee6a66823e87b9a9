/*
 * Handles channel query, join and other channel responses, all read as QueryChannelResponse. A
 * result code of 10406 on command 2 removes the cached channel. On success, command 2 refreshes
 * the cached info without notifying a result. Command 4 caches the full info and returns it, and
 * any other command returns only the base info.
 */
package com.netease.nimlib.avsignalling.handler;

import com.netease.nimlib.avsignalling.channel.ChannelManager;
import com.netease.nimlib.avsignalling.request.QueryChannelRequest;
import com.netease.nimlib.avsignalling.response.QueryChannelResponse;
import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.ArrayList;

public final class CreateChannelResponseHandler extends ResponseHandler {
    @Override
    public final void handle(Response basePacket) {

        // Checked before the success branch, so the removal happens whatever isSuccess reports for
        // this code.
        if (basePacket.getCommandId() == 2 && basePacket.getResCode()== 10406) {
            QueryChannelRequest queryChannelRequest = (QueryChannelRequest) getRequest(basePacket);
            ChannelManager.getInstance().removeChannel(queryChannelRequest.getChannelId());
            NimLog.info("CreateChannelResponseHandler",
                    "delay channel failed (not in channel ), channel id = " + queryChannelRequest.getChannelId());
        }

        if (!basePacket.isSuccess()) {
            notifyResult(basePacket, null);
        } else {
            QueryChannelResponse response = (QueryChannelResponse) basePacket;
            ChannelBaseInfo channelBaseInfo = response.getChannelInfo();
            ArrayList<MemberInfo> memberInfoList = response.getMemberList();

            // Command 2 only updates the cache; no notifyResult is issued on this success path.
            if (basePacket.getCommandId() == 2) {
                ChannelManager.getInstance().updateChannelInfo(new ChannelFullInfo(channelBaseInfo, memberInfoList));
            } else if (basePacket.getCommandId() == 4) {
                // The cached object and the notified result are separate ChannelFullInfo instances
                // built from the same parts.
                ChannelManager.getInstance().cacheChannelInfo(new ChannelFullInfo(channelBaseInfo, memberInfoList), false);
                notifyResult(basePacket, new ChannelFullInfo(channelBaseInfo, memberInfoList));

                NimLog.info("CreateChannelResponseHandler", "join channel succeed , channel id = " + channelBaseInfo.getChannelId());

            } else {
                // Any other command id returns only the base channel info, without the member
                // list.
                notifyResult(basePacket, channelBaseInfo);
            }
        }
    }
}
