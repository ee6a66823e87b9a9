/*
 * Handles a successful channel-list sync response. When the event list is not empty, it logs every
 * channel id. It then hands the same list to SignallingInteract, ChannelManager and the observer
 * notifier, in that order. When the list is empty, nothing is logged or forwarded.
 */
package com.netease.nimlib.avsignalling.handler;

import com.netease.nimlib.avsignalling.channel.ChannelManager;
import com.netease.nimlib.avsignalling.service.SignallingObserverNotifier;
import com.netease.nimlib.avsignalling.plugin.SignallingInteract;
import com.netease.nimlib.avsignalling.response.SyncChannelListResponse;
import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.avsignalling.event.SyncChannelListEvent;
import com.netease.nimlib.util.CollectionUtil;

import java.util.ArrayList;

public final class SyncChannelsHandler extends ResponseHandler {
    @Override
    public final void handle(Response basePacket) {
        if (basePacket.isSuccess()) {
            SyncChannelListResponse response = (SyncChannelListResponse) basePacket;
            ArrayList<SyncChannelListEvent> syncChannelEvents = response.getSyncEvents();

            if (!CollectionUtil.isEmpty(syncChannelEvents)) {

                // Builds the log line; for channel ids 7 and 9 it reads "sync channels :[  7  9
                // ]".
                StringBuilder msg = new StringBuilder();
                msg.append("sync channels :[");
                msg.append("  ");

                for (SyncChannelListEvent event : syncChannelEvents) {
                    // Each event is assumed to carry channel full info here; a null one would
                    // throw before anything is forwarded.
                    msg.append(event.getChannelFullInfo().getChannelId());
                    msg.append("  ");
                }

                msg.append("]");

                NimLog.info("SyncChannelsHandler", msg.toString());

                // The plugin runs before the cache update, and the cache update runs before
                // observers are notified.
                SignallingInteract.handleSyncChannels(syncChannelEvents);

                ChannelManager.getInstance().onSyncChannelList(syncChannelEvents);

                SignallingObserverNotifier.notifySyncChannelList(syncChannelEvents);
            }
        }
    }
}
