/*
 * Keeps one process-wide cache of channel snapshots keyed by channel id, plus one repeating query
 * task per cached channel. cacheChannelInfo and onSyncChannelList fill the cache and arm the task.
 * DelayChannelTask then runs on the shared handler, sends a query, and calls rescheduleTask, which
 * posts it again after two minutes only while the channel is still cached. updateChannelInfo swaps
 * in a newer snapshot and notifies observers when the member set differs, and onUserJoin and
 * onUserLeave edit the cached member list in place. Every method that touches the two maps is
 * synchronized on the single instance.
 */
package com.netease.nimlib.avsignalling.channel;

import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.avsignalling.service.SignallingObserverNotifier;
import com.netease.nimlib.copy.CopyHelper;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.threading.handler.HandlerFactory;
import com.netease.nimlib.sdk.avsignalling.event.MemberUpdateEvent;
import com.netease.nimlib.sdk.avsignalling.event.SyncChannelListEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ChannelManager {

    private HashMap<String, ChannelFullInfo> channelInfos = new HashMap<>();
    /**
     * One reusable query task per channel id, kept so a later cache call can cancel the pending
     * post before posting again.
     */
    private HashMap<String, DelayChannelTask> delayTasks = new HashMap<>();
    private Handler handler = HandlerFactory.getHandler(SdkContext.getContext());

    public static final class SingletonHolder {
        static final ChannelManager INSTANCE = new ChannelManager();
    }

    public static ChannelManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ChannelManager() {}

    /**
     * Stores the snapshot and re-arms that channel's task, dropping any earlier pending post
     * first. For example, two calls 30 s apart with immediate false leave one post, due 120000 ms
     * after the second call. With immediate true the delay is 0, so the query goes out on the next
     * handler turn.
     */
    public synchronized void cacheChannelInfo(ChannelFullInfo info, boolean immediate) {
        String key = info.getChannelId();
        channelInfos.put(key, info);

        DelayChannelTask task = delayTasks.get(key);

        if (task != null) {
            handler.removeCallbacks(task);
        } else {
            task = new DelayChannelTask(key);
            delayTasks.put(key, task);
        }

        handler.postDelayed(task, immediate ? 0 : 2 * 60 * 1000);
    }

    /**
     * Called by the task after each run. Posting only while the channel is still cached is what
     * ends the two-minute polling once removeChannel or clearAll has dropped the entry.
     */
    public synchronized void rescheduleTask(String channelId, DelayChannelTask task) {
        ChannelFullInfo info = channelInfos.get(channelId);

        if (info != null) {
            handler.postDelayed(task, 2 * 60 * 1000);
        }
    }

    public synchronized void removeChannel(String channelId) {
        channelInfos.remove(channelId);
        DelayChannelTask task = delayTasks.get(channelId);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * Ignores snapshots for channels that are not cached. The member set counts as unchanged only
     * if both lists have the same size and every old member has a new member with equal account id
     * and uid. For example, old [a/1, b/2] and new [a/1, b/3] differ, so the new snapshot is
     * stored and observers are notified.
     */
    public synchronized void updateChannelInfo(ChannelFullInfo newInfo) {
        String key = newInfo.getChannelId();

        ChannelFullInfo oldInfo = channelInfos.get(key);

        if (oldInfo == null) {
            return;
        }

        boolean changed = true;

        ArrayList<MemberInfo> oldMembers = oldInfo.getMembers();
        ArrayList<MemberInfo> newMembers = newInfo.getMembers();

        if (oldMembers.size() == newMembers.size()) {
            changed = false;

            for (Iterator<MemberInfo> iterator = oldMembers.iterator(); iterator.hasNext(); ) {
                MemberInfo old = iterator.next();
                String oldAccid = old.getAccountId();
                long oldUid = old.getUid();
                boolean found = false;

                for (Iterator<MemberInfo> nIter = newMembers.iterator(); nIter.hasNext(); ) {
                    MemberInfo mNew = nIter.next();
                    String newAccid = mNew.getAccountId();
                    long newUid = mNew.getUid();

                    if (TextUtils.equals(oldAccid, newAccid) && oldUid == newUid) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    changed = true;
                    break;
                }
            }
        }

        if (changed) {
            channelInfos.put(key, newInfo);

            MemberUpdateEvent event = new MemberUpdateEvent(CopyHelper.copyChannelInfo(newInfo));

            SignallingObserverNotifier.notifyMemberUpdate(event);

            NimLog.info("ChannelManager", "after delay , member changed : old = " + oldMembers.toString() + ", new = " + newMembers.toString());
        }
    }

    public synchronized void onSyncChannelList(ArrayList<SyncChannelListEvent> events) {

        events = CopyHelper.copyObject(events);

        // 这里缓存的是sdk内部的ChannelFullInfo
        if (events != null) {
            for (SyncChannelListEvent event : events) {
                // Synced channels are armed with zero delay, so each gets an immediate query and
                // then polls every two minutes while cached.
                cacheChannelInfo(event.getChannelFullInfo(), true);
            }
        }
    }

    /**
     * Cancels every pending query post; the task objects stay in delayTasks and are reused if the
     * same channel is cached again.
     */
    public synchronized void clearAll() {
        channelInfos.clear();
        for (DelayChannelTask delayChannelTask : delayTasks.values()) {
            handler.removeCallbacks(delayChannelTask);
        }
    }

    /**
     * Replaces any cached member with the same account id by a copy of the joined member appended
     * at the end, so a rejoin does not add a second entry for that account; events for uncached
     * channels are ignored.
     */
    public synchronized void onUserJoin(UserJoinEvent event) {
        String key = event.getChannelBaseInfo().getChannelId();

        ChannelFullInfo info = channelInfos.get(key);

        if (info == null) {
            return;
        }

        MemberInfo publicMember = event.getMemberInfo();
        String joinAccid = publicMember.getAccountId();

        ArrayList<MemberInfo> members = info.getMembers();

        for (Iterator<MemberInfo> iterator = members.iterator(); iterator.hasNext(); ) {
            MemberInfo member = iterator.next();
            String accid = member.getAccountId();
            if (TextUtils.equals(joinAccid, accid)) {
                iterator.remove();
                break;
            }
        }

        MemberInfo internalMember = CopyHelper.copyMemberInfo(publicMember);
        if (internalMember != null) {
            members.add(internalMember);
        }
    }

    /**
     * Removes the first cached member whose account id matches the event's sender account; events
     * for uncached channels are ignored.
     */
    public synchronized void onUserLeave(UserLeaveEvent event) {
        String key = event.getChannelBaseInfo().getChannelId();

        ChannelFullInfo info = channelInfos.get(key);

        if (info == null) {
            return;
        }

        String leaveAccid = event.getFromAccountId();

        ArrayList<MemberInfo> members = info.getMembers();

        for (Iterator<MemberInfo> iterator = members.iterator(); iterator.hasNext(); ) {
            MemberInfo member = iterator.next();
            String accid = member.getAccountId();
            if (TextUtils.equals(leaveAccid, accid)) {
                iterator.remove();
                break;
            }
        }
    }

}
