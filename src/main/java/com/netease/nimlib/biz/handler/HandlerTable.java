/*
 * Both tables are filled once in the static block and keyed by the string "service/command". For
 * example, a frame with service 15 and command 12 looks up "15/12", is parsed as
 * MultiClientNotifySyncResponse and is handled by MultiClientNotifySyncResponseHandler. A key with
 * no class gets a plain Response that reads no body, and a key with no handler goes to the default
 * handler.
 */
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.avchat.biz.handler.impl.AVChatNotifyHandler;
import com.netease.nimlib.avchat.biz.handler.impl.AVChatRecordSyncHandler;
import com.netease.nimlib.avchat.biz.response.impl.AVChatRecordSyncResponse;
import com.netease.nimlib.avchat.notify.response.AVChatNotifyResponse;
import com.netease.nimlib.avsignalling.handler.ChannelLeaveHandler;
import com.netease.nimlib.avsignalling.handler.CreateChannelResponseHandler;
import com.netease.nimlib.avsignalling.handler.MultiClientNotifySyncResponseHandler;
import com.netease.nimlib.avsignalling.handler.SignallingNotifyHandler;
import com.netease.nimlib.avsignalling.handler.SignallingSyncUnreadHandler;
import com.netease.nimlib.avsignalling.handler.SyncChannelsHandler;
import com.netease.nimlib.avsignalling.response.MultiClientNotifySyncResponse;
import com.netease.nimlib.avsignalling.response.QueryChannelResponse;
import com.netease.nimlib.avsignalling.response.SignallingNotifyResponse;
import com.netease.nimlib.avsignalling.response.SyncChannelListResponse;
import com.netease.nimlib.avsignalling.response.SyncUnreadResponse;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseId;
import com.netease.nimlib.net.packet.PacketHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * Which Response class parses, and which handler takes, each service and command id.
 */
public final class HandlerTable {
    /**
     * Filled from each class's ResponseId, with one entry per command id it lists.
     */
    private static final Map<String, Class<? extends Response>> responses = new HashMap<>();
    /**
     * One handler instance can sit under several keys, and it is then shared by all of them.
     */
    private static final Map<String, ResponseHandler> handlers = new HashMap<>();

    /**
     * Taken by replies with no handler of their own: it commits the request's transaction with the
     * reply's code and no result.
     */
    private static final ResponseHandler DEFAULT_HANDLER = new ResponseHandler() {
        @Override
        public void handle(Response response) {
            // With a null result the waiting call gets only the reply's code, which still tells
            // success from failure.
            notifyResult(response, null);
        }
    };

    static {
        // Every class listed must carry ResponseId; otherwise reading its ids fails while this
        // class initializes.
        register(QueryChannelResponse.class, SyncChannelListResponse.class, SignallingNotifyResponse.class,
                MultiClientNotifySyncResponse.class, SyncUnreadResponse.class, AVChatNotifyResponse.class,
                AVChatRecordSyncResponse.class);

        // Commands 1, 2, 4 and 15 of service 15 share one handler instance, which takes the
        // replies to create, join and the member query.
        register(15, new CreateChannelResponseHandler(), 1, 2, 4, 15);
        register(15, new ChannelLeaveHandler(), 3, 5);
        register(15, new SignallingNotifyHandler(), 11);
        register(15, new MultiClientNotifySyncResponseHandler(), 12);
        register(15, new SignallingSyncUnreadHandler(), 13);
        register(15, new SyncChannelsHandler(), 14);
        // Service 9 has the call notify on command 2 and the record sync on command 10, whose body
        // AVChatRecordSyncResponse parses.
        register(9, new AVChatNotifyHandler(), 2);
        register(9, new AVChatRecordSyncHandler(), 10);
    }

    @SafeVarargs
    private static void register(Class<? extends Response>... classes) {
        for (Class<? extends Response> clazz : classes) {
            ResponseId id = clazz.getAnnotation(ResponseId.class);
            for (String cid : id.cids()) {
                // A later class that names the same key replaces the earlier one.
                responses.put(id.sid() + "/" + cid, clazz);
            }
        }
    }

    private static void register(int sid, ResponseHandler handler, int... cids) {
        for (int cid : cids) {
            handlers.put(sid + "/" + cid, handler);
        }
    }

    /**
     * Bytes print as decimal numbers, so a header's ids build the same key as the int ids
     * registered above.
     */
    private static String key(PacketHeader header) {
        return header.getServiceId() + "/" + header.getCommandId();
    }

    /**
     * A new, unparsed response of the class named for the header's ids, or a plain Response.
     */
    public static Response newResponse(PacketHeader header) throws ReflectiveOperationException {
        Class<? extends Response> clazz = responses.get(key(header));
        // Needs a no-argument constructor; reflection failures propagate to the caller, which logs
        // them and drops the frame.
        Response response = clazz == null ? new Response() : clazz.getDeclaredConstructor().newInstance();
        // Set before the response is returned, so isSuccess already works when unpackBody runs.
        response.setHeader(header);
        return response;
    }

    public static ResponseHandler getHandler(PacketHeader header) {
        ResponseHandler handler = handlers.get(key(header));
        // Never returns null, so the dispatcher can call handle without a check.
        return handler == null ? DEFAULT_HANDLER : handler;
    }
}
