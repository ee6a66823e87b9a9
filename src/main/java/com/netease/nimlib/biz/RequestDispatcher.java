/*
 * Callbacks wait in a table keyed by serial. The reader thread matches each incoming frame's
 * serial against that table, parses and handles the frame through HandlerTable, then runs the
 * callback. A serial of 0 marks a push that has no callback.
 */
package com.netease.nimlib.biz;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.callback.RequestCallback;
import com.netease.nimlib.biz.handler.HandlerTable;
import com.netease.nimlib.biz.policy.SendPolicy;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.packet.PacketHeader;
import com.netease.nimlib.net.packet.pack.Unpack;
import com.netease.nimlib.threading.handler.HandlerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends requests over the link to the server and routes what comes back: each reply to the handler
 * of its ids, then to the callback that sent it. The link is one socket to the address in the
 * setting nim.link (host:port); connecting and writing run on the SDK's own thread, in the order
 * they were asked for, and a reader thread takes the frames that come in.
 */
public final class RequestDispatcher {
    private static final String TAG = "RequestDispatcher";
    private static final RequestDispatcher INSTANCE = new RequestDispatcher();

    /**
     * Starts at 0 and is incremented before each use, so the first request gets serial 1 and 0
     * stays free to mark pushes.
     */
    private final AtomicInteger serials = new AtomicInteger();
    /**
     * Concurrent because callers' threads add entries in send while the reader thread removes
     * them.
     */
    private final Map<Integer, RequestCallback> pending = new ConcurrentHashMap<>();
    private Socket socket;
    private DataOutputStream out;

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    private RequestDispatcher() {}

    /**
     * Drops any earlier link, then connects anew.
     */
    public void connect() {
        post(new Runnable() {
            @Override
            public void run() {
                // A missing setting gives null; the NullPointerException from lastIndexOf is
                // caught and logged as a failed link.
                String address = System.getProperty("nim.link");
                try {
                    // Closing the old socket makes its reader's blocked read fail with an
                    // IOException, which ends that thread.
                    if (socket != null) {
                        socket.close();
                    }
                    // The port is whatever follows the last colon: for a value ending in :9000 the
                    // port is 9000 and the host is everything before that colon.
                    int colon = address.lastIndexOf(':');
                    socket = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
                    out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                    startReader(new DataInputStream(new BufferedInputStream(socket.getInputStream())));
                    NimLog.info(TAG, "linked to " + address);
                } catch (Exception e) {
                    NimLog.error(TAG, "link to " + address + " failed: " + e);
                }
            }
        });
    }

    public void send(Request request) {
        send(new RequestCallback(request));
    }

    public void send(RequestCallback callback) {
        int serial = serials.incrementAndGet();
        // The callback is stored before the write is posted, so even a reply that arrives at once
        // finds it.
        pending.put(serial, callback);
        write(callback.getRequest(), serial);
    }

    public void send(Request request, SendPolicy policy) {
        // No callback is stored, so a reply carrying this serial runs only its handler, with no
        // request attached.
        write(request, serials.incrementAndGet());
    }

    private void write(final Request request, final int serial) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every outgoing frame carries RES_SUCCESS as its code; only the serial ties
                    // the reply back to this request.
                    new PacketHeader(request.getServiceId(), request.getCommandId(), serial, PacketHeader.RES_SUCCESS)
                            .writeFrame(out, request.packRequest());
                } catch (Exception e) {
                    NimLog.error(TAG, "send " + request.getClass().getSimpleName() + " failed: " + e);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        HandlerFactory.getHandler(SdkContext.getContext()).post(runnable);
    }

    private void startReader(final DataInputStream in) {
        Thread reader = new Thread("nim-link-reader") {
            @Override
            public void run() {
                try {
                    while (true) {
                        onReceive(PacketHeader.readFrame(in));
                    }
                } catch (IOException e) {
                    NimLog.info(TAG, "link closed: " + e);
                }
            }
        };
        // A daemon thread, so a reader blocked on the socket does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    private void onReceive(Unpack frame) {
        PacketHeader header = new PacketHeader(frame);
        // Removed before parsing, so each serial's callback runs at most once, even when parsing
        // fails.
        RequestCallback callback = header.getSerial() == 0 ? null : pending.remove(header.getSerial());
        try {
            Response response = HandlerTable.newResponse(header);
            if (callback != null) {
                // Attached before unpackBody and handle, so both can see the request and
                // notifyResult can reach its transaction.
                response.setRequest(callback.getRequest());
            }
            response.unpackBody(frame);
            // The handler runs first, then the callback. If either throws, the error is logged and
            // this serial's callback is lost, because its entry was already removed.
            HandlerTable.getHandler(header).handle(response);
            if (callback != null) {
                callback.onResponse(response);
            }
        } catch (Exception e) {
            NimLog.error(TAG, "response " + header.getServiceId() + "/" + header.getCommandId() + " failed: " + e);
        }
    }
}
