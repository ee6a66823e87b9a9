/*
 * Checks call notifies and missed-call records end to end: a RawClient or the module itself sends
 * an AVChatNotifyRequest through MessagingServer, and the module's observers record what reaches
 * it. The three Events queues are registered before each test's server and module start and
 * removed afterwards, so they also catch what a login sync delivers. The record tests also feed
 * sync frames straight into AVChatRecordSyncHandler and count the server's 9/11 requests: one is
 * expected after a usable record, none after a bad one.
 */
package com.netease.nimlib.avchat;

import com.dorrobex.zhaofei.nim.SdkTestBase;
import com.netease.nimlib.avchat.biz.handler.impl.AVChatRecordSyncHandler;
import com.netease.nimlib.avchat.notify.request.AVChatNotifyRequest;
import com.netease.nimlib.avchat.notify.response.AVChatNotifyResponse;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.message.MessageRecord;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatServiceObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.msg.MsgServiceObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Call notifies and the call records of missed calls.
 */
public class AVChatTest extends SdkTestBase {
    /**
     * JUnit makes a new instance per test, so these queues never carry events over between tests.
     */
    private final Events<AVChatNotifyResponse> notifies = new Events<>();
    private final Events<AVChatRecordItem> missed = new Events<>();
    private final Events<List<MessageRecord>> messages = new Events<>();

    private void observe(boolean register) {
        NIMClient.getService(AVChatServiceObserver.class).observeCallNotify(notifies, register);
        NIMClient.getService(AVChatServiceObserver.class).observeMissedCall(missed, register);
        NIMClient.getService(MsgServiceObserver.class).observeReceiveMessage(messages, register);
    }

    @Before
    public void start() throws Exception {
        observe(true);
        // Observers go on before the server and module start, so nothing sent at login is missed.
        startServer(HOUR);
    }

    @After
    public void unobserve() {
        observe(false);
    }

    @Test
    public void callNotifyReachesTheOnlineCallee() throws Exception {
        // b is the module's own account; a is a RawClient, so the notify comes from another user.
        startModule("b");
        AVChatNotifyOption option = new AVChatNotifyOption();
        option.apnsInuse = false;
        option.apnsWithPrefix = true;
        option.apnsContent = "calling";
        option.pushSound = "ring";

        // c is not logged in, yet the notify to b lists both callees; the byte 2 and the extra
        // text come back unchanged.
        new RawClient(server, "a").send(new AVChatNotifyRequest(Arrays.asList("b", "c"), (byte) 2, option, "extra"));

        AVChatNotifyResponse notify = notifies.next();
        assertEquals("a", notify.getName());
        assertEquals(2, notify.getType());
        // Compared as lists, so the callee keys must keep the order sent: b, then c.
        assertEquals(Arrays.asList("b", "c"), Arrays.asList(notify.getUidMap().keySet().toArray()));
        // Only that some token is present is checked, as the request carries none.
        assertFalse(notify.getToken().isEmpty());
        assertEquals("extra", notify.getExtraInfo());
        AVChatNotifyOption received = notify.getNotifyOption();
        assertFalse(received.apnsInuse);
        assertTrue(received.apnsBadge);
        assertTrue(received.apnsWithPrefix);
        assertEquals("calling", received.apnsContent);
        assertEquals("ring", received.pushSound);
    }

    @Test
    public void notifyWithoutOptionGivesTheDefaults() throws Exception {
        startModule("b");

        // With a null option and null extra, the received option must still exist and match a
        // fresh AVChatNotifyOption.
        new RawClient(server, "a").send(new AVChatNotifyRequest(Collections.singletonList("b"), (byte) 1, null, null));

        AVChatNotifyOption received = notifies.next().getNotifyOption();
        AVChatNotifyOption defaults = new AVChatNotifyOption();
        assertEquals(defaults.apnsInuse, received.apnsInuse);
        assertEquals(defaults.apnsBadge, received.apnsBadge);
        assertNull(received.apnsContent);
    }

    @Test
    public void missedCallIsSyncedOnceAtTheCalleesNextLogin() throws Exception {
        // a calls c while c is not logged in, so the call can reach c only as a synced record.
        startModule("a");
        // Sent through the module's RequestDispatcher, since a is the module's account here.
        RequestDispatcher.getInstance().send(new AVChatNotifyRequest(Collections.singletonList("c"), (byte) 1, null, null));
        // Gives the request 300 ms to reach the server before the module logs in as c.
        Thread.sleep(300);

        startModule("c");

        AVChatRecordItem item = missed.next();
        assertEquals("a", item.getFrom());
        assertEquals(AVChatRecordState.Missed, item.getState());
        // The record's id as a string is the first message's uuid, so the call record also arrives
        // as a message.
        assertEquals(String.valueOf(item.getId()), messages.next().get(0).getUuid());
        // Exactly one 9/11 request must follow the sync before c logs in again.
        awaitRequests(9, 11, 1);
        // A second login as c must bring neither a missed call nor a message, showing the record
        // is synced only once.
        startModule("c");
        assertNull(missed.within(500));
        assertNull(messages.within(100));
    }

    /**
     * Builds a 9/10 push holding one record: a count of 1, then a Property with the JSON under tag
     * 10 and the id under tag 12.
     */
    private static Response records(String json, long id) throws Exception {
        Property record = new Property();
        record.put(10, json);
        record.put(12, id);
        Pack body = new Pack();
        body.putInt(1);
        body.putProperty(record);
        return parse(9, 10, body);
    }

    @Test
    public void badRecordsAreSkippedAndAnsweredCallsAreOnlyMessages() throws Exception {
        startModule("c");

        // The JSON {"id": is cut short and can't be parsed, so the record is skipped and no 9/11
        // request follows.
        new AVChatRecordSyncHandler().handle(records("{\"id\":", 1));
        Thread.sleep(300);
        assertEquals(0, server.countRequests(9, 11));
        // A complete record with state 0; the test expects a message with uuid "2", no missed-call
        // event and one 9/11 request.
        new AVChatRecordSyncHandler().handle(records("{\"id\":2,\"state\":0,\"type\":1,\"from\":\"a\",\"to\":\"c\",\"time\":5}", 2));

        assertEquals("2", messages.next().get(0).getUuid());
        assertNull(missed.within(300));
        assertEquals(1, server.countRequests(9, 11));
    }
}
