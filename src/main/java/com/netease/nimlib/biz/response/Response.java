package com.netease.nimlib.biz.response;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.packet.PacketHeader;
import com.netease.nimlib.net.packet.pack.Unpack;

/**
 * A frame from the server: a reply to a request of this client, or a push. Subclasses named by
 * ResponseId parse the body; this class itself reads none of it.
 */
public class Response {
    private PacketHeader header;
    private Request request;

    /**
     * HandlerTable.newResponse sets the header before anything else runs; until then getCommandId,
     * getResCode and isSuccess throw.
     */
    public final PacketHeader getHeader() {
        return header;
    }

    public final void setHeader(PacketHeader header) {
        this.header = header;
    }

    /**
     * The request this answers, or null for a push.
     */
    public final Request getRequest() {
        return request;
    }

    public final void setRequest(Request request) {
        this.request = request;
    }

    public final byte getCommandId() {
        return header.getCommandId();
    }

    public final int getResCode() {
        return header.getResCode();
    }

    public final boolean isSuccess() {
        return getResCode() == PacketHeader.RES_SUCCESS;
    }

    /**
     * The default returns the body unread, and subclasses override it to parse the body.
     */
    public Unpack unpackBody(Unpack body) throws Exception {
        return body;
    }
}
