/*
 * Handles responses to leaving or closing a signalling channel. On success, command 5 reads the
 * channel id from the original LeaveChannelRequest and command 3 from the original
 * CloseChannelRequest. That channel is then removed from the ChannelManager cache and logged. The
 * result is notified with null whether or not the call succeeded.
 */
package com.netease.nimlib.avsignalling.handler;

import com.netease.nimlib.avsignalling.channel.ChannelManager;
import com.netease.nimlib.avsignalling.request.CloseChannelRequest;
import com.netease.nimlib.avsignalling.request.LeaveChannelRequest;
import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.log.NimLog;

public final class ChannelLeaveHandler extends ResponseHandler {
    @Override
    public final void handle(Response basePacket) {
        if (basePacket.isSuccess()) {
            if (basePacket.getCommandId() == 5) {
                // The channel id comes from the original request, since the response body is not
                // read here.
                LeaveChannelRequest channelLeaveRequest = (LeaveChannelRequest) getRequest(basePacket);
                ChannelManager.getInstance().removeChannel(channelLeaveRequest.getChannelId());
                NimLog.info("SignallingHelper", "leave channel  , channel id = "
                        + channelLeaveRequest.getChannelId());
            } else if (basePacket.getCommandId() == 3) {
                CloseChannelRequest closeChannelRequest =
                        (CloseChannelRequest) getRequest(basePacket);
                ChannelManager.getInstance().removeChannel(closeChannelRequest.getChannelId());
                NimLog.info("SignallingHelper", "close channel  , channel id = "
                        + closeChannelRequest.getChannelId());
            }
        }
        // Runs for failures and unmatched command ids too, so the caller always gets a callback.
        notifyResult(basePacket, null);
    }
}
