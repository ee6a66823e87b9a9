/*
 * Parses one pushed signalling event, service 15 command 11, into a property map.
 * MultiClientNotifySyncResponse inherits this parsing for command 12.
 */
package com.netease.nimlib.avsignalling.response;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseId;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.PackHelper;
import com.netease.nimlib.net.packet.pack.Unpack;

/**
 * 在线通知：一个事件
 */
@ResponseId(sid = 15, cids = "11")
public class SignallingNotifyResponse extends Response {
    private Property eventPayload;

    @Override
    public final Unpack unpackBody(Unpack msg) throws Exception {
        // On a failed code the body is not read and the payload stays null.
        if (isSuccess()) {
            eventPayload = PackHelper.unpackProperty(msg);
        }
        return null;
    }

    public final Property getEventPayload() {
        return eventPayload;
    }
}
