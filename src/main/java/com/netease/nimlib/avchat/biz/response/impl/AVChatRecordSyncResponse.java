package com.netease.nimlib.avchat.biz.response.impl;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseId;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.PackHelper;
import com.netease.nimlib.net.packet.pack.Unpack;

import java.util.List;

/**
 * The call records synced at login: a count, then a property each (key 10 the record's JSON, key
 * 12 its id).
 */
@ResponseId(sid = 9, cids = "10")
public class AVChatRecordSyncResponse extends Response {
    private List<Property> records;

    @Override
    public final Unpack unpackBody(Unpack msg) throws Exception {
        // On a failure code the body is left unread, and getRecords returns null rather than an
        // empty list.
        if (isSuccess()) {
            records = PackHelper.unpackPropertyList(msg);
        }
        return null;
    }

    public final List<Property> getRecords() {
        return records;
    }
}
