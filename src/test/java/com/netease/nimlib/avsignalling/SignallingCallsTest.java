/*
 * Drives each SignallingService call through NIMClient the way an app would, logged in as alice
 * against a server started for each test, and checks results and codes through Await. A second
 * account, bob, connects as a RawClient that sends raw requests and reads pushed packets, so the
 * tests can see what alice's calls deliver to another account. The start method runs before every
 * test: it starts the server, logs alice's module in and only then fetches the service. Several
 * tests begin with createAndJoin, which leaves alice as the first member of a fresh video channel.
 */
package com.netease.nimlib.avsignalling;

import com.dorrobex.zhaofei.nim.SdkTestBase;
import com.netease.nimlib.avsignalling.model.InviteParams;
import com.netease.nimlib.avsignalling.parser.SignallingEventParser;
import com.netease.nimlib.avsignalling.request.InviteRequest;
import com.netease.nimlib.avsignalling.request.JoinChannelRequest;
import com.netease.nimlib.avsignalling.response.SignallingNotifyResponse;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.CallParamBuilder;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

/**
 * The service's calls, each made as an app makes it, against the stand-in server; bob is a raw client.
 */
public class SignallingCallsTest extends SdkTestBase {
    /**
     * Assigned in start once alice's module is running; the tests only read it.
     */
    private SignallingService service;

    @Before
    public void start() throws Exception {
        // Order matters: the server must exist before the module logs in to it, and the service is
        // fetched once the module is up.
        startServer(HOUR);
        startModule("alice");
        service = NIMClient.getService(SignallingService.class);
    }

    /**
     * Creates a video channel with the given name, joins alice with uid 1 and waits for each step;
     * result() on the join is taken only to wait for it. The id is returned so a test can add bob
     * as the second member, which puts alice first and bob second in member lists, as the queries
     * test expects.
     */
    private String createAndJoin(String name) throws Exception {
        String channelId = Await.on(service.create(ChannelType.VIDEO, name, null)).result().getChannelId();
        Await.on(service.join(channelId, 1, null, false)).result();
        return channelId;
    }

    /**
     * The next online event the raw client gets, checked for its type.
     */
    private static Property event(RawClient client, SignallingEventType type) throws Exception {
        // The cast assumes the packet returned for command pair 15/11 is a notify response; the
        // payload is then typed by the same parser the SDK uses, so an event of the wrong type
        // fails the assertion.
        Property event = ((SignallingNotifyResponse) client.push(15, 11)).getEventPayload();
        assertEquals(type, SignallingEventParser.parseEventType(event));
        return event;
    }

    @Test
    public void channelLife() throws Exception {
        // The channel is created with a name and ext, then joined with uid 11 and custom info, so
        // alice should be both creator and sole member.
        ChannelBaseInfo created = Await.on(service.create(ChannelType.AUDIO, "room", "ext")).result();
        String channelId = created.getChannelId();
        ChannelFullInfo joined = Await.on(service.join(channelId, 11, "hi", false)).result();

        assertEquals("room", created.getChannelName());
        assertEquals("ext", created.getChannelExt());
        assertEquals("alice", created.getCreatorAccountId());
        assertEquals(channelId, joined.getChannelId());
        assertEquals("alice", joined.getMembers().get(0).getAccountId());
        assertEquals(11, joined.getMembers().get(0).getUid());
        // Leave and close both answer 200, and after close the server no longer holds the channel
        // at all.
        assertEquals(200, Await.on(service.leave(channelId, false, null)).code());
        assertEquals(200, Await.on(service.close(channelId, false, null)).code());
        assertFalse(server.hasChannel(channelId));
    }

    @Test
    public void invitationsReachTheOtherAccount() throws Exception {
        RawClient bob = new RawClient(server, "bob");
        String channelId = createAndJoin("room");
        // send returns only once the server answers, so bob is in the channel as uid 2 before
        // alice invites him.
        bob.send(new JoinChannelRequest(channelId, null, 2, false));

        // Alice invites bob with request id r1; bob must see an INVITE carrying the custom info,
        // then a CANCEL_INVITE carrying the same request id.
        assertEquals(200, Await.on(service.invite(new InviteParamBuilder(channelId, "bob", "r1").customInfo("come"))).code());
        assertEquals("come", event(bob, SignallingEventType.INVITE).getString(20));
        assertEquals(200, Await.on(service.cancelInvite(new InviteParamBuilder(channelId, "bob", "r1"))).code());
        assertEquals("r1", event(bob, SignallingEventType.CANCEL_INVITE).getString(12));

        // bob invites alice with r2 through a raw request so alice has an invitation to answer;
        // her reject and then her accept are each pushed to bob.
        bob.send(new InviteRequest(new InviteParams(channelId, "alice", "r2", null, false, null)));
        assertEquals(200, Await.on(service.rejectInvite(new InviteParamBuilder(channelId, "bob", "r2"))).code());
        event(bob, SignallingEventType.REJECT);
        assertEquals(200, Await.on(service.acceptInvite(new InviteParamBuilder(channelId, "bob", "r2"))).code());
        event(bob, SignallingEventType.ACCEPT);
        // Alice leaves first because joining a channel she is already in fails with 10407, as the
        // refusals test shows; bob sees the LEAVE.
        Await.on(service.leave(channelId, false, null)).result();
        event(bob, SignallingEventType.LEAVE);

        // acceptInviteAndJoin answers r2 and joins with uid 5; bob stayed while alice rejoined, so
        // she is second in the list, and bob gets the ACCEPT before the JOIN.
        ChannelFullInfo joined = Await.on(service.acceptInviteAndJoin(new InviteParamBuilder(channelId, "bob", "r2"), 5)).result();
        assertEquals(5, joined.getMembers().get(1).getUid());
        event(bob, SignallingEventType.ACCEPT);
        event(bob, SignallingEventType.JOIN);
    }

    @Test
    public void callCreatesJoinsAndInvites() throws Exception {
        RawClient bob = new RawClient(server, "bob");

        // One call creates the channel named call, joins alice with uid 3 and invites bob; the
        // result is the full channel with alice as first member.
        ChannelFullInfo channel = Await.on(service.call(new CallParamBuilder(ChannelType.AUDIO, "bob", "r1").channelName("call").uid(3))).result();

        assertEquals("call", channel.getChannelName());
        assertEquals(3, channel.getMembers().get(0).getUid());
        // The invite bob receives names the channel by the id that call returned.
        assertEquals(channel.getChannelId(), event(bob, SignallingEventType.INVITE).getString(3));
    }

    @Test
    public void callFailuresCloseTheChannelOnlyWhenHard() throws Exception {
        // dave logs in once and disconnects, so calls below name an account that has no client
        // connected; the pause lets the close reach the server first.
        new RawClient(server, "dave").close();
        Thread.sleep(200);

        // Calling an account the server does not know fails with 404 and the channel is closed
        // again, so creating n1 afterwards succeeds with 200.
        assertEquals(404, Await.on(service.call(new CallParamBuilder(ChannelType.AUDIO, "nobody", "r1").channelName("n1"))).code());
        assertEquals(200, Await.on(service.create(ChannelType.AUDIO, "n1", null)).code());
        // Calling dave fails with 10201 when offline delivery is on and 10202 when it is off; in
        // both cases the channel stays, since creating the same name again gets 10405, the code a
        // duplicate name gets in the refusals test.
        assertEquals(10201, Await.on(service.call(new CallParamBuilder(ChannelType.AUDIO, "dave", "r2").channelName("n2").offlineEnabled(true))).code());
        assertEquals(10405, Await.on(service.create(ChannelType.AUDIO, "n2", null)).code());
        assertEquals(10202, Await.on(service.call(new CallParamBuilder(ChannelType.AUDIO, "dave", "r3").channelName("n3"))).code());
        assertEquals(10405, Await.on(service.create(ChannelType.AUDIO, "n3", null)).code());
    }

    @Test
    public void controlReachesTheNamedMemberOrEveryOther() throws Exception {
        RawClient bob = new RawClient(server, "bob");
        String channelId = createAndJoin("room");
        bob.send(new JoinChannelRequest(channelId, null, 2, false));

        // An empty account sends the control to every other member and naming bob sends it to him
        // alone; bob is the only other member, so both reach him.
        assertEquals(200, Await.on(service.sendControl(channelId, "", "mute")).code());
        assertEquals("mute", event(bob, SignallingEventType.CONTROL).getString(20));
        assertEquals(200, Await.on(service.sendControl(channelId, "bob", "unmute")).code());
        assertEquals("unmute", event(bob, SignallingEventType.CONTROL).getString(20));
    }

    @Test
    public void queriesAnswerTheChannelAndItsMembers() throws Exception {
        RawClient bob = new RawClient(server, "bob");
        String channelId = createAndJoin("room");
        bob.send(new JoinChannelRequest(channelId, null, 2, false));

        // The count includes alice and bob, and the member list keeps join order, putting bob
        // second.
        assertEquals("room", Await.on(service.queryChannelInfo(channelId)).result().getChannelName());
        assertEquals(Integer.valueOf(2), Await.on(service.queryChannelMemberCount(channelId)).result());
        List<MemberInfo> members = Await.on(service.queryChannelMemberList(channelId)).result();
        assertEquals("bob", members.get(1).getAccountId());
    }

    @Test
    public void refusalsComeThroughOnFailed() throws Exception {
        String channelId = createAndJoin("room");

        // The future is taken before the 300 ms pause so the refusal arrives before Await
        // attaches; the code must still be reported afterwards.
        InvocationFuture<ChannelFullInfo> missing = service.join("missing", 1, null, false);
        Thread.sleep(300);
        assertEquals(10404, Await.on(missing).code());
        // A second channel named room fails with 10405, and alice joining her own channel again
        // fails with 10407.
        assertEquals(10405, Await.on(service.create(ChannelType.VIDEO, "room", null)).code());
        assertEquals(10407, Await.on(service.join(channelId, 1, null, false)).code());
        assertEquals(10404, Await.on(service.queryChannelMemberCount("missing")).code());
        // An empty channel id is refused by the service itself, thrown from the call rather than
        // reported through a future.
        assertThrows(IllegalArgumentException.class, () -> service.leave("", false, null));
        assertThrows(IllegalArgumentException.class, () -> service.invite(new InviteParamBuilder("", "bob", "r1")));
    }
}
