/*
 * Gives each Robolectric test its own MessagingServer started on port 0, points the module at it
 * through the nim.link system property, and empties the process-wide ChannelManager before the
 * test. startModule saves a login, creates the delegate and polls the server's login list;
 * awaitRequests polls its request counts. Await and Events turn SDK callbacks and observers into
 * blocking queues with five-second limits, and RawClient speaks the SDK's framed protocol over its
 * own socket so a test can play another account. A test must call startServer before startModule
 * or RawClient, since both read server.
 */
package com.dorrobex.zhaofei.nim;

import android.app.Application;

import com.dorrobex.zhaofei.nim.util.DataUtil;
import com.netease.nimlib.avsignalling.channel.ChannelManager;
import com.netease.nimlib.biz.handler.HandlerTable;
import com.netease.nimlib.biz.request.LoginRequest;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.net.packet.PacketHeader;
import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.net.packet.pack.Unpack;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.MessagingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs each test against a stand-in server of its own, with the module started as the host starts
 * it. The SDK is one per process and outlives a test, so its channel cache is emptied first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000, passed as the member lifetime.
     */
    protected static final long HOUR = 60 * 60 * 1000;

    protected Application app;
    protected MessagingServer server;

    @Before
    public void emptyChannelCache() {
        app = RuntimeEnvironment.getApplication();
        ChannelManager.getInstance().clearAll();
    }

    @After
    public void stopServer() throws IOException {
        // Null when a test never called startServer.
        if (server != null) {
            server.stop();
        }
    }

    protected void startServer(long memberTtl) throws IOException {
        server = MessagingServer.start(0, memberTtl);
        // Set before any module start; the address is host:port, the form RawClient splits.
        System.setProperty("nim.link", server.getAddress());
    }

    /**
     * Only the "AppKey" feature under "nim" is set; every other feature stays unset.
     */
    protected static AppInfo appInfo(String appKey) {
        AppInfo appInfo = new AppInfo();
        appInfo.setFeatureValue("nim", "AppKey", appKey);
        return appInfo;
    }

    /**
     * Saves the account's login as the app does, starts the module and waits for the server to let
     * the account in.
     */
    protected VCloudNIMDelegate startModule(String account) throws InterruptedException {
        return startModule(account, appInfo("app-key"));
    }

    protected VCloudNIMDelegate startModule(String account, AppInfo appInfo) throws InterruptedException {
        // The token is the account plus "-token", so alice gets alice-token.
        DataUtil.saveLoginInfo(app, account, account + "-token");
        // The count is taken first so the wait below ends on a new login, even when this account
        // logged in earlier.
        int logins = server.getLogins().size();
        VCloudNIMDelegate delegate = new VCloudNIMDelegate();
        delegate.onApplicationCreate(app, appInfo);
        // Up to 100 polls of 50 ms, about five seconds, ending as soon as the count changes.
        for (int i = 0; i < 100 && server.getLogins().size() == logins; i++) {
            Thread.sleep(50);
        }
        // The expected entry is the account and AppKey joined by a space, such as "bob app-key".
        assertTrue(server.getLogins().contains(account + " " + appInfo.getFeatureValue("nim", "AppKey")));
        return delegate;
    }

    /**
     * Waits until the server has had count requests of these ids, checks that it has had just that
     * many, and gives their answers time to be handled.
     */
    protected void awaitRequests(int sid, int cid, int count) throws InterruptedException {
        // Polls every 20 ms up to 100 times, about two seconds, until count requests with these
        // ids have arrived.
        for (int i = 0; i < 100 && server.countRequests(sid, cid) < count; i++) {
            Thread.sleep(20);
        }
        // Equality, not at-least, so an extra request fails too.
        assertEquals(count, server.countRequests(sid, cid));
        // The 300 ms lets the SDK handle the replies before the caller asserts on their effects.
        Thread.sleep(300);
    }

    /**
     * A frame from the server, parsed as the SDK parses it.
     */
    public static Response parse(PacketHeader header, Unpack body) throws Exception {
        // HandlerTable makes the Response for the header's ids and unpackBody fills it from the
        // rest of the frame.
        Response response = HandlerTable.newResponse(header);
        response.unpackBody(body);
        return response;
    }

    /**
     * A pushed frame with these ids and this body.
     */
    public static Response parse(int sid, int cid, Pack body) throws Exception {
        // Serial 0 is what RawClient's reader files as a push; the Pack becomes bytes and is read
        // back as an Unpack body.
        return parse(new PacketHeader((byte) sid, (byte) cid, 0, (short) 200), new Unpack(body.toByteArray()));
    }

    /**
     * Waits for an InvocationFuture's result.
     */
    public static final class Await<T> implements InvocationFuture.Callback<T> {
        /**
         * Each outcome is a pair {code, result}: success is stored as code 200 with its result,
         * failure as the given code with null.
         */
        private final BlockingQueue<Object[]> outcome = new LinkedBlockingQueue<>();

        public static <T> Await<T> on(InvocationFuture<T> future) {
            Await<T> await = new Await<>();
            // Registers the new Await as the future's callback; outcomes reach the queue from
            // whichever thread calls back.
            future.setCallback(await);
            return await;
        }

        @Override
        public void onSuccess(T result) {
            outcome.add(new Object[]{200, result});
        }

        @Override
        public void onFailed(int code) {
            outcome.add(new Object[]{code, null});
        }

        /**
         * Waits up to five seconds; a null poll means no callback came and fails the test.
         */
        private Object[] take() throws InterruptedException {
            Object[] taken = outcome.poll(5, TimeUnit.SECONDS);
            assertNotNull("no result", taken);
            return taken;
        }

        /**
         * 200 for success, otherwise the failure code; each call consumes one outcome.
         */
        public int code() throws InterruptedException {
            return (Integer) take()[0];
        }

        @SuppressWarnings("unchecked")
        public T result() throws InterruptedException {
            Object[] taken = take();
            assertEquals(200, taken[0]);
            return (T) taken[1];
        }
    }

    /**
     * Records what an observer is given.
     */
    public static final class Events<T> implements Observer<T> {
        /**
         * Events arrive on the observer's thread and are read on the test thread; the blocking
         * queue bridges the two.
         */
        private final BlockingQueue<T> events = new LinkedBlockingQueue<>();

        @Override
        public void onEvent(T event) {
            events.add(event);
        }

        /**
         * Returns events in arrival order, failing after five seconds with none.
         */
        public T next() throws InterruptedException {
            T event = events.poll(5, TimeUnit.SECONDS);
            assertNotNull("no event", event);
            return event;
        }

        /**
         * Whatever comes within the time, or null.
         */
        public T within(long millis) throws InterruptedException {
            // Unlike next(), an empty wait is not a failure, so tests use it to check that nothing
            // came.
            return events.poll(millis, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A second account, or a second client of one: the SDK's own requests and frames over a socket
     * of its own.
     */
    public static final class RawClient {
        private final Socket socket;
        private final DataOutputStream out;
        private final BlockingQueue<Response> replies = new LinkedBlockingQueue<>();
        private final BlockingQueue<Response> pushes = new LinkedBlockingQueue<>();
        /**
         * Request serial, incremented before each send, so the first request is 1 and none is 0,
         * the serial the reader treats as a push.
         */
        private int serial;

        public RawClient(MessagingServer server, String account) throws Exception {
            String[] address = server.getAddress().split(":");
            socket = new Socket(address[0], Integer.parseInt(address[1]));
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            final DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            // Sorts every incoming frame: serial 0 goes to pushes, any other serial to replies,
            // each parsed by parse like the SDK's own.
            Thread reader = new Thread() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            // The header is built from the same Unpack before that Unpack is
                            // passed on as the body.
                            Unpack frame = PacketHeader.readFrame(in);
                            PacketHeader header = new PacketHeader(frame);
                            (header.getSerial() == 0 ? pushes : replies).add(parse(header, frame));
                        }
                    } catch (Exception e) {
                        // closed
                    }
                }
            };
            // Daemon, so a client left open never keeps the JVM running after the tests.
            reader.setDaemon(true);
            reader.start();
            // Logs in at once with a fixed token and the "app-key" AppKey; any result code but 200
            // fails the constructor.
            assertEquals(200, send(new LoginRequest(account, "token", "app-key")).getResCode());
        }

        public Response send(Request request) throws Exception {
            // Writes one frame and waits for the next reply; replies are matched by order, not by
            // serial, so only one request may be in flight.
            new PacketHeader(request.getServiceId(), request.getCommandId(), ++serial, (short) 200).writeFrame(out, request.packRequest());
            Response reply = replies.poll(5, TimeUnit.SECONDS);
            assertNotNull("no reply", reply);
            return reply;
        }

        /**
         * The next push with these ids; others before it are passed over.
         */
        public Response push(int sid, int cid) throws InterruptedException {
            // Pushes with other ids are taken and dropped, so a later push call will not see them;
            // the loop ends once a five-second wait brings nothing.
            for (Response push; (push = pushes.poll(5, TimeUnit.SECONDS)) != null; ) {
                if (push.getHeader().getServiceId() == sid && push.getCommandId() == cid) {
                    return push;
                }
            }
            throw new AssertionError("no push " + sid + "/" + cid);
        }

        public void close() throws IOException {
            // Closing the socket makes the reader's next read throw, which ends its loop.
            socket.close();
        }
    }
}
