package com.netease.nimlib.net.packet.marshal;

import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.net.packet.pack.Unpack;

/**
 * A value that writes itself into a Pack and reads itself back from an Unpack in the same order.
 */
public interface Marshallable {
    /**
     * unmarshal must read the fields in exactly the order marshal wrote them.
     */
    void marshal(Pack pack);

    void unmarshal(Unpack unpack);
}
