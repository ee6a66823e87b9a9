package com.netease.nimlib.avsignalling.plugin;

import com.netease.nimlib.avsignalling.channel.ChannelManager;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.SyncChannelListEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent;

import java.util.ArrayList;

/**
 * Applies synced events and channel lists to the channel cache.
 */
public final class SignallingInteract {

    /**
     * Joins and leaves change the cached members as online ones do; a close drops the channel. The
     * events come oldest first, so the last one wins.
     */
    public static void handleOfflineEvents(ArrayList<ChannelCommonEvent> events) {
        ChannelManager manager = ChannelManager.getInstance();
        // Events are applied in list order, so a later event for the same member overrides an
        // earlier one.
        for (ChannelCommonEvent event : events) {
            switch (event.getEventType()) {
                // The casts assume each event's type matches its class. A JOIN that is not a
                // UserJoinEvent throws ClassCastException, and the later events are never applied.
                case JOIN:
                    manager.onUserJoin((UserJoinEvent) event);
                    break;
                case LEAVE:
                    manager.onUserLeave((UserLeaveEvent) event);
                    break;
                case CLOSE:
                    manager.removeChannel(event.getChannelBaseInfo().getChannelId());
                    break;
                // Any other event type leaves the cache unchanged.
                default:
                    break;
            }
        }
    }

    /**
     * A synced list is the whole truth: the cache is emptied, and the list's channels are then
     * cached by ChannelManager.onSyncChannelList.
     */
    public static void handleSyncChannels(ArrayList<SyncChannelListEvent> events) {
        // The cache is emptied whatever the list holds, even when the list is empty.
        ChannelManager.getInstance().clearAll();
    }
}
