/*
 * Checks what alice's SDK reports through SignallingServiceObserver when other accounts or her
 * other clients act, and how the SDK keeps its channel cache fresh. Each observer kind feeds its
 * own Events queue; tests register them with observe(true) before starting the server and module,
 * and the After method unregisters them. Peers are RawClient sessions sending raw requests.
 * Refreshes are counted as 15/2 requests at the server after the Robolectric clock moves two
 * minutes and the SDK handler's looper is idled. Some tests hand packets straight to the notify
 * and sync-unread handlers, and one runs with no server at all.
 */
package com.netease.nimlib.avsignalling;

import com.dorrobex.zhaofei.nim.SdkTestBase;
import com.netease.nimlib.avsignalling.channel.ChannelManager;
import com.netease.nimlib.avsignalling.handler.SignallingNotifyHandler;
import com.netease.nimlib.avsignalling.handler.SignallingSyncUnreadHandler;
import com.netease.nimlib.avsignalling.model.InviteParams;
import com.netease.nimlib.avsignalling.parser.ChannelInfoParser;
import com.netease.nimlib.avsignalling.request.AcceptInviteRequest;
import com.netease.nimlib.avsignalling.request.CancelInviteRequest;
import com.netease.nimlib.avsignalling.request.CloseChannelRequest;
import com.netease.nimlib.avsignalling.request.CreateChannelRequest;
import com.netease.nimlib.avsignalling.request.InviteRequest;
import com.netease.nimlib.avsignalling.request.JoinChannelRequest;
import com.netease.nimlib.avsignalling.request.LeaveChannelRequest;
import com.netease.nimlib.avsignalling.request.RejectInviteRequest;
import com.netease.nimlib.avsignalling.request.SendControlRequest;
import com.netease.nimlib.avsignalling.response.QueryChannelResponse;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.event.MemberUpdateEvent;
import com.netease.nimlib.sdk.avsignalling.event.SyncChannelListEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.netease.nimlib.threading.handler.HandlerFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What other accounts and clients do, as the observers see it, and the channel cache.
 */
public class SignallingNotifyTest extends SdkTestBase {
    /**
     * Both services are obtained when the test instance is built, before any server or module is
     * started.
     */
    private final SignallingServiceObserver observers = NIMClient.getService(SignallingServiceObserver.class);
    private final SignallingService service = NIMClient.getService(SignallingService.class);
    /**
     * Each queue collects what one observer receives; next waits for the next item, and within
     * returns null when nothing arrives in the given milliseconds, which the tests use to prove an
     * event was not raised.
     */
    private final Events<ChannelCommonEvent> online = new Events<>();
    private final Events<ArrayList<ChannelCommonEvent>> offline = new Events<>();
    private final Events<ArrayList<SyncChannelListEvent>> synced = new Events<>();
    private final Events<MemberUpdateEvent> updates = new Events<>();
    private final Events<InviteAckEvent> otherClientAcks = new Events<>();

    /**
     * Registers or unregisters all five observers together; it runs before startModule so lists
     * raised during login, such as the offline events and synced channels, reach the queues.
     */
    private void observe(boolean register) {
        observers.observeOnlineNotification(online, register);
        observers.observeOfflineNotification(offline, register);
        observers.observeSyncChannelListNotification(synced, register);
        observers.observeMemberUpdateNotification(updates, register);
        observers.observeOtherClientInviteAckNotification(otherClientAcks, register);
    }

    @After
    public void unobserve() {
        // Unregistering after every test keeps observers from piling up across tests.
        observe(false);
    }

    /**
     * Invite params with custom info and no push config; offline is passed through as the flag the
     * stored-events test sets.
     */
    private static InviteParams invite(String channelId, String account, String requestId, boolean offline) {
        return new InviteParams(channelId, account, requestId, "info", offline, null);
    }

    /**
     * Creates a channel of type value 1 with a raw request, reads its id from the reply and joins
     * the same client with uid 1.
     */
    private static String createAndJoin(RawClient client) throws Exception {
        String channelId = ((QueryChannelResponse) client.send(new CreateChannelRequest(1, null, null))).getChannelInfo().getChannelId();
        client.send(new JoinChannelRequest(channelId, null, 1, false));
        return channelId;
    }

    /**
     * Two minutes on the SDK's clock, and what its thread had due by then.
     */
    private void advanceTwoMinutes() {
        // The shadow clock moves the SDK's time forward; idling the looper then runs the messages
        // that became due, which is how the refresh timer fires without real waiting.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        shadowOf(HandlerFactory.getHandler(app).getLooper()).idle();
    }

    private void awaitRefreshes(int count) throws InterruptedException {
        // Waits until the server has counted count requests of command 15/2; counts are cumulative
        // within a test, so each call passes the running total, for example 1, then 2, then 3.
        awaitRequests(15, 2, count);
    }

    private ChannelCommonEvent next(SignallingEventType type, String channelId) throws InterruptedException {
        // Takes the next online event and checks type, channel and sender, so each step of the
        // online test must raise exactly the event expected next.
        ChannelCommonEvent event = online.next();
        assertEquals(type, event.getEventType());
        assertEquals(channelId, event.getChannelBaseInfo().getChannelId());
        assertEquals("bob", event.getFromAccountId());
        return event;
    }

    @Test
    public void onlineEventsOfEveryTypeReachTheObserver() throws Exception {
        observe(true);
        startServer(HOUR);
        startModule("alice");
        RawClient bob = new RawClient(server, "bob");
        String channelId = Await.on(service.create(ChannelType.VIDEO, "room", null)).result().getChannelId();
        ChannelFullInfo result = Await.on(service.join(channelId, 1, null, false)).result();

        // bob's join arrives as a UserJoinEvent with his custom info and uid, while the join
        // result alice got earlier listed only herself.
        bob.send(new JoinChannelRequest(channelId, "hello", 2, false));
        UserJoinEvent joined = (UserJoinEvent) next(SignallingEventType.JOIN, channelId);
        assertEquals(1, result.getMembers().size());
        assertEquals("hello", joined.getCustomInfo());
        assertEquals(2, joined.getMemberInfo().getUid());
        // The refresh after two minutes finds the members alice already learned from the join
        // event, so it raises no member update.
        advanceTwoMinutes();
        awaitRefreshes(1);
        assertNull(updates.within(100));
        bob.send(new SendControlRequest(channelId, "", "mute"));
        assertEquals("mute", next(SignallingEventType.CONTROL, channelId).getCustomInfo());
        // A push config with a payload map travels with bob's invite and comes back on the
        // InvitedEvent with title and payload intact.
        SignallingPushConfig push = new SignallingPushConfig(true, "title", "content", Collections.<String, Object>singletonMap("k", "v"));
        bob.send(new InviteRequest(new InviteParams(channelId, "alice", "r1", null, false, push)));
        InvitedEvent invited = (InvitedEvent) next(SignallingEventType.INVITE, channelId);
        assertEquals("r1", invited.getRequestId());
        assertEquals("title", invited.getPushConfig().getPushTitle());
        assertEquals("v", invited.getPushConfig().getPushPayload().get("k"));
        // Cancel, accept and reject each use their own request id; accept and reject arrive as
        // InviteAckEvent with the matching ack status.
        bob.send(new CancelInviteRequest(invite(channelId, "alice", "r1", false)));
        next(SignallingEventType.CANCEL_INVITE, channelId);
        bob.send(new AcceptInviteRequest(invite(channelId, "alice", "r2", false)));
        assertEquals(InviteAckStatus.ACCEPT, ((InviteAckEvent) next(SignallingEventType.ACCEPT, channelId)).getAckStatus());
        bob.send(new RejectInviteRequest(invite(channelId, "alice", "r3", false)));
        assertEquals(InviteAckStatus.REJECT, ((InviteAckEvent) next(SignallingEventType.REJECT, channelId)).getAckStatus());
        bob.send(new LeaveChannelRequest(channelId, false, "bye"));
        assertEquals("bye", next(SignallingEventType.LEAVE, channelId).getCustomInfo());
        // The second refresh follows bob's leave, which alice learned from its event, so again no
        // update is raised.
        advanceTwoMinutes();
        awaitRefreshes(2);
        assertNull(updates.within(100));
        bob.send(new CloseChannelRequest(channelId, false, null));
        next(SignallingEventType.CLOSE, channelId);
    }

    @Test
    public void eventsStoredWhileAwayArriveOnceAtLoginOldestFirst() throws Exception {
        observe(true);
        startServer(HOUR);
        RawClient away = new RawClient(server, "alice");
        // Alice first acts from a raw client, creating and joining, then disconnects before bob
        // acts.
        String channelId = createAndJoin(away);
        away.close();
        RawClient bob = new RawClient(server, "bob");
        // bob's join, invite and leave all carry the offline flag; the invite still answers 10201
        // with alice away, yet it is among the three events she gets at login.
        bob.send(new JoinChannelRequest(channelId, null, 2, true));
        assertEquals(10201, bob.send(new InviteRequest(invite(channelId, "alice", "r1", true))).getResCode());
        bob.send(new LeaveChannelRequest(channelId, true, null));

        // At module login the three stored events come in one list, oldest first, and the SDK
        // sends one 15/11 request for them.
        startModule("alice");
        ArrayList<ChannelCommonEvent> events = offline.next();
        assertEquals(3, events.size());
        assertEquals(SignallingEventType.JOIN, events.get(0).getEventType());
        assertEquals(SignallingEventType.INVITE, events.get(1).getEventType());
        assertEquals(SignallingEventType.LEAVE, events.get(2).getEventType());
        awaitRequests(15, 11, 1);

        // A second login gets no offline list within 500 ms, so events are not delivered twice.
        startModule("alice");
        assertNull(offline.within(500));
    }

    @Test
    public void channelsSyncedAtLoginReplaceTheCacheAndAreRefreshedAtOnce() throws Exception {
        observe(true);
        startServer(HOUR);
        startModule("alice");
        // left is created and joined by the module; the other alice client then creates and joins
        // channelId and makes the account leave left, so only channelId still has her at the next
        // login.
        String left = Await.on(service.create(ChannelType.VIDEO, null, null)).result().getChannelId();
        Await.on(service.join(left, 1, null, false)).result();
        RawClient otherClient = new RawClient(server, "alice");
        String channelId = createAndJoin(otherClient);
        otherClient.send(new LeaveChannelRequest(left, false, null));

        // Logging in again syncs only channelId; exactly one refresh goes out at once and one more
        // after two minutes, a count that would grow if left had stayed in the cache.
        startModule("alice");

        ArrayList<SyncChannelListEvent> channels = synced.next();
        assertEquals(1, channels.size());
        assertEquals(channelId, channels.get(0).getChannelFullInfo().getChannelId());
        assertEquals("alice", channels.get(0).getChannelFullInfo().getMembers().get(0).getAccountId());
        awaitRefreshes(1);
        advanceTwoMinutes();
        awaitRefreshes(2);
    }

    @Test
    public void refreshRaisesMemberUpdateOnlyWhenMembersChanged() throws Exception {
        observe(true);
        // Timing is traced from the waits: at the refresh bob's join is about 3.5 s old and
        // alice's about 2 s, and with 3000 given to the server bob is gone by then while alice is
        // not.
        startServer(3000);
        startModule("alice");
        RawClient bob = new RawClient(server, "bob");
        String channelId = Await.on(service.create(ChannelType.VIDEO, null, null)).result().getChannelId();
        bob.send(new JoinChannelRequest(channelId, null, 2, false));
        Thread.sleep(1500);
        Await.on(service.join(channelId, 1, null, false)).result();
        Thread.sleep(2000);

        advanceTwoMinutes();
        // The refresh finds bob gone and raises one update listing only alice; the next refresh
        // sees the same list and raises none.
        MemberUpdateEvent update = updates.next();
        assertEquals(1, update.getChannelFullInfo().getMembers().size());
        assertEquals("alice", update.getChannelFullInfo().getMembers().get(0).getAccountId());

        advanceTwoMinutes();
        awaitRefreshes(2);
        assertNull(updates.within(100));
    }

    @Test
    public void refreshKeepsTheMemberInTheChannelPastItsFirstExpiry() throws Exception {
        // With 2500 given to the server, alice's first refresh runs 1.5 s after her join and the
        // later ones run 2.7 s after it; refreshes still going out then show the first refresh
        // kept her in the channel.
        startServer(2500);
        startModule("alice");
        String channelId = Await.on(service.create(ChannelType.VIDEO, null, null)).result().getChannelId();
        Await.on(service.join(channelId, 1, null, false)).result();
        Thread.sleep(1500);
        advanceTwoMinutes();
        awaitRefreshes(1);
        Thread.sleep(1200);

        advanceTwoMinutes();
        awaitRefreshes(2);
        advanceTwoMinutes();
        awaitRefreshes(3);
    }

    @Test
    public void refreshStopsOnNotInChannelLeaveAndClose() throws Exception {
        // Three channels are joined; the first is left and the second closed, and the 1.7 s pause
        // outlasts the 1500 given to the server for the third.
        startServer(1500);
        startModule("alice");
        String[] channelIds = new String[3];
        for (int i = 0; i < 3; i++) {
            channelIds[i] = Await.on(service.create(ChannelType.VIDEO, null, null)).result().getChannelId();
            Await.on(service.join(channelIds[i], 1, null, false)).result();
        }
        Await.on(service.leave(channelIds[0], false, null)).result();
        Await.on(service.close(channelIds[1], false, null)).result();
        Thread.sleep(1700);

        // One refresh in total: the left and closed channels are never refreshed, and after the
        // third one's answer no further refresh follows for it.
        advanceTwoMinutes();
        awaitRefreshes(1);
        advanceTwoMinutes();
        awaitRefreshes(1);
    }

    @Test
    public void inviteAckOnOneClientReachesTheOtherClientsOfTheAccount() throws Exception {
        observe(true);
        startServer(HOUR);
        // bob's module is logged in while a second bob client answers alice's invite; the module
        // hears of it on the other-client observer with status, request id and channel.
        startModule("bob");
        RawClient alice = new RawClient(server, "alice");
        RawClient otherBob = new RawClient(server, "bob");
        String channelId = createAndJoin(alice);
        alice.send(new InviteRequest(invite(channelId, "bob", "r1", false)));

        otherBob.send(new AcceptInviteRequest(invite(channelId, "alice", "r1", false)));

        InviteAckEvent ack = otherClientAcks.next();
        assertEquals(InviteAckStatus.ACCEPT, ack.getAckStatus());
        assertEquals("r1", ack.getRequestId());
        assertEquals(channelId, ack.getChannelBaseInfo().getChannelId());
    }

    /**
     * Builds a ChannelFullInfo through the SDK's own parsers from an event property with the
     * channel id set and a members JSON array holding one entry per account, each with uid 1; with
     * no accounts the array is empty.
     */
    private static ChannelFullInfo channel(String channelId, String... accounts) {
        Property property = event(0, null, 0);
        property.put(3, channelId);
        StringBuilder members = new StringBuilder("[");
        for (String account : accounts) {
            // The comma is written before every entry but the first, detected by the builder still
            // holding only the opening bracket.
            members.append(members.length() == 1 ? "" : ",").append("{\"accid\":\"").append(account)
                    .append("\",\"uid\":1,\"createTime\":1,\"expireTime\":2}");
        }
        property.put(18, members.append("]").toString());
        return new ChannelFullInfo(ChannelInfoParser.parseChannelInfo(property), ChannelInfoParser.parseMembers(property));
    }

    @Test
    public void offlineJoinsLeavesAndClosesArriveOldestFirstAndApplyToTheCache() throws Exception {
        observe(true);
        // No server here: the cache is filled directly, with x holding alice and carol and y
        // holding only alice.
        ChannelManager cache = ChannelManager.getInstance();
        cache.cacheChannelInfo(channel("x", "alice", "carol"), false);
        cache.cacheChannelInfo(channel("y", "alice"), false);
        // Stored order is join, leave, close, but their values at tag 24 are 30, 10 and 20, and
        // the list arrives sorted by them as leave, close, join.
        Property join = event(2, "{\"type\":2,\"member\":{\"accid\":\"bob\",\"uid\":1,\"createTime\":1,\"expireTime\":2}}", 0);
        join.put(24, 30L);
        Property leave = event(7, null, 0);
        leave.put(10, "carol");
        leave.put(24, 10L);
        Property close = event(1, null, 0);
        close.put(3, "y");
        close.put(24, 20L);
        Pack stored = new Pack();
        stored.putInt(3);
        stored.putProperty(join);
        stored.putProperty(leave);
        stored.putProperty(close);

        // The packet goes straight to the sync-unread handler as if received for command 15/13.
        new SignallingSyncUnreadHandler().handle(parse(15, 13, stored));

        ArrayList<ChannelCommonEvent> events = offline.next();
        assertEquals(3, events.size());
        assertEquals(SignallingEventType.LEAVE, events.get(0).getEventType());
        assertEquals(SignallingEventType.CLOSE, events.get(1).getEventType());
        assertEquals(SignallingEventType.JOIN, events.get(2).getEventType());
        // Updating the cache with what the events should have produced, x with alice and bob and y
        // empty, raises no member update, so all three events were applied.
        cache.updateChannelInfo(channel("x", "alice", "bob"));
        cache.updateChannelInfo(channel("y"));
        assertNull(updates.within(200));
    }

    /**
     * A base event for channel x; without json the body holds only the type number, and storedId
     * goes in tag 22.
     */
    private static Property event(int type, String json, long storedId) {
        Property event = new Property();
        event.put(3, "x");
        event.put(19, json == null ? "{\"type\":" + type + "}" : json);
        event.put(22, storedId);
        return event;
    }

    @Test
    public void unknownEventsAndJoinsWithoutMemberAreDroppedAndOnlyIdsAboveZeroAcked() throws Exception {
        observe(true);
        startServer(HOUR);
        startModule("alice");
        // Four events: an unknown type 99, a join with no member, a join whose member is a JSON
        // string rather than an object, and a leave with stored id 0. Each goes to the online
        // handler alone, then all four together to the sync-unread handler.
        Property[] events = {event(99, null, 5), event(2, null, 6), event(2, "{\"type\":2,\"member\":\"{}\"}", 7), event(7, null, 0)};
        Pack stored = new Pack();
        stored.putInt(events.length);
        for (Property event : events) {
            stored.putProperty(event);
            Pack single = new Pack();
            single.putProperty(event);
            new SignallingNotifyHandler().handle(parse(15, 11, single));
        }

        new SignallingSyncUnreadHandler().handle(parse(15, 13, stored));

        // Only the leave survives either path; the dropped events are not acked though their ids
        // are above zero, and the leave is not acked since its id is 0, so the server counts no
        // 15/11 request after the pause.
        assertEquals(SignallingEventType.LEAVE, online.next().getEventType());
        assertNull(online.within(100));
        ArrayList<ChannelCommonEvent> delivered = offline.next();
        assertEquals(1, delivered.size());
        assertEquals(SignallingEventType.LEAVE, delivered.get(0).getEventType());
        Thread.sleep(300);
        assertEquals(0, server.countRequests(15, 11));
    }
}
