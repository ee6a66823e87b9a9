/*
 * Parses the offline signalling events synced at login, service 15 command 13, into a list of
 * property maps, one per event.
 */
package com.netease.nimlib.avsignalling.response;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseId;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.PackHelper;
import com.netease.nimlib.net.packet.pack.Unpack;

import java.util.ArrayList;

/**
 * 登录时同步的离线事件：数量，然后逐个事件
 */
@ResponseId(sid = 15, cids = "13")
public class SyncUnreadResponse extends Response {
    private ArrayList<Property> eventPayloads;

    @Override
    public final Unpack unpackBody(Unpack msg) throws Exception {
        // On a failed code the body is not read and the list stays null rather than empty.
        if (isSuccess()) {
            eventPayloads = PackHelper.unpackPropertyList(msg);
        }
        return null;
    }

    public final ArrayList<Property> getEventPayloads() {
        return eventPayloads;
    }
}
