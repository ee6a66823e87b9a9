package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.MemberUpdateEvent;
import com.netease.nimlib.sdk.avsignalling.event.SyncChannelListEvent;

import java.util.ArrayList;

/**
 * Signalling events; each method registers (true) or unregisters (false) an observer.
 */
public interface SignallingServiceObserver {
    /**
     * One event per notification, delivered as it arrives.
     */
    void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register);

    /**
     * The events stored while the account was away, oldest first, at login.
     */
    void observeOfflineNotification(Observer<ArrayList<ChannelCommonEvent>> observer, boolean register);

    /**
     * An invite accepted or rejected on another client of this account.
     */
    void observeOtherClientInviteAckNotification(Observer<InviteAckEvent> observer, boolean register);

    /**
     * A whole list arrives as one event, not one event per channel.
     */
    void observeSyncChannelListNotification(Observer<ArrayList<SyncChannelListEvent>> observer, boolean register);

    /**
     * Registering the same observer twice adds it only once.
     */
    void observeMemberUpdateNotification(Observer<MemberUpdateEvent> observer, boolean register);
}
