package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;

/**
 * Base of the signalling requests whose body is one property map, filled by the constructor.
 */
public abstract class SignallingRequest extends Request {
    /**
     * Subclass constructors fill this map. The field initializer runs before their bodies, so the
     * map is never null there.
     */
    protected final Property params = new Property();

    @Override
    public final Pack packRequest() {
        Pack requestPacket = new Pack();
        // The map is the whole body, and nothing else is packed.
        requestPacket.putProperty(params);
        return requestPacket;
    }

    @Override
    public final byte getServiceId() {
        // This is final, so every signalling request goes to service 15 and its reply is looked up
        // under a "15/..." key.
        return 15;
    }
}
