/*
 * Runnable that sends a query for its channel id and then hands itself back to ChannelManager,
 * repeating every two minutes while that channel stays cached.
 */
package com.netease.nimlib.avsignalling.channel;

import com.netease.nimlib.avsignalling.request.QueryChannelRequest;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.log.NimLog;

public final class DelayChannelTask implements Runnable {

    private String channelId;

    public DelayChannelTask(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void run() {
        QueryChannelRequest request = new QueryChannelRequest(channelId);
        RequestDispatcher.getInstance().send(request);

        ChannelManager.getInstance().rescheduleTask(channelId, this);
        NimLog.debug("DelayChannelTask", "run task , channelId = " + channelId);
    }
}
