package com.netease.nimlib.biz.request.ack;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.packet.pack.Pack;

import java.util.List;

/**
 * Tells the server which pushed items were taken, by their ids: a count, then each id. The service
 * and command ids are those of the items being acked.
 */
public final class AckRequest extends Request {
    /**
     * Both ids stay 0 until they are set, and they must be set to those of the items being acked.
     */
    private byte serviceId;
    private byte commandId;
    private List<Long> ids;

    public final void setServiceId(byte serviceId) {
        this.serviceId = serviceId;
    }

    public final void setCommandId(byte commandId) {
        this.commandId = commandId;
    }

    public final void setIds(List<Long> ids) {
        this.ids = ids;
    }

    @Override
    public final Pack packRequest() {
        Pack pack = new Pack();
        // setIds must be called first, or a null list throws here. For example, ids [5, 9] pack as
        // int 2, long 5, long 9.
        pack.putInt(ids.size());
        for (long id : ids) {
            pack.putLong(id);
        }
        return pack;
    }

    @Override
    public final byte getServiceId() {
        return serviceId;
    }

    @Override
    public final byte getCommandId() {
        return commandId;
    }
}
