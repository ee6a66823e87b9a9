/*
 * Hands signalling events to registered observers. Each static method builds a string key by
 * joining the simple name of SignallingServiceObserver with a fixed event name, such as
 * SignallingServiceObserver/observeOnlineNotification, and passes that key and the payload to
 * ObserverNotifier.notifyObservers. No method filters or copies its payload first.
 */
package com.netease.nimlib.avsignalling.service;

import com.netease.nimlib.observer.ObserverNotifier;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.MemberUpdateEvent;
import com.netease.nimlib.sdk.avsignalling.event.SyncChannelListEvent;

import java.util.ArrayList;

/**
 * 信令编码调用上层通知
 */

public final class SignallingObserverNotifier {
    /**
     * Derived from the class at run time, so renaming SignallingServiceObserver changes every key
     * built here.
     */
    private static final String TAG = SignallingServiceObserver.class.getSimpleName();

    public static void notifyOnline(ChannelCommonEvent onlineEvent) {
        ObserverNotifier.notifyObservers(TAG + "/observeOnlineNotification", onlineEvent);
    }

    /**
     * All offline events go out as one list in a single notification, not as one call per event.
     */
    public static void notifyOffline(ArrayList<ChannelCommonEvent> offlineEvents) {
        ObserverNotifier.notifyObservers(TAG + "/observeOfflineNotification", offlineEvents);
    }

    public static void notifyInviteAck(InviteAckEvent inviteAckEvent) {
        ObserverNotifier.notifyObservers(TAG + "/observeOtherClientInviteAckNotification", inviteAckEvent);
    }

    /**
     * Sync results are likewise delivered as a whole list, such as the one SyncChannelListResponse
     * builds.
     */
    public static void notifySyncChannelList(ArrayList<SyncChannelListEvent> syncChannelListEvents) {
        ObserverNotifier.notifyObservers(TAG + "/observeSyncChannelListNotification", syncChannelListEvents);
    }

    public static void notifyMemberUpdate(MemberUpdateEvent memberUpdateEvent) {
        ObserverNotifier.notifyObservers(TAG + "/observeMemberUpdateNotification", memberUpdateEvent);
    }
}
