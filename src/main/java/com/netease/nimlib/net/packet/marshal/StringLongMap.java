/*
 * Keeps the entries in insertion order, because LinkedHashMap iterates that way. unmarshal adds to
 * whatever the map already holds and does not clear it first.
 */
package com.netease.nimlib.net.packet.marshal;

import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.net.packet.pack.Unpack;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A string to long map, written as a count, then each key with its value.
 */
public final class StringLongMap implements Marshallable {
    public Map<String, Long> map = new LinkedHashMap<>();

    @Override
    public final void marshal(Pack pack) {
        pack.putInt(map.size());
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            pack.putString(entry.getKey());
            // putLong takes a primitive long, so a null value unboxes to a NullPointerException.
            pack.putLong(entry.getValue());
        }
    }

    @Override
    public final void unmarshal(Unpack unpack) {
        for (int count = unpack.readInt(); count > 0; count--) {
            // The key is read before its value, matching the order marshal wrote them.
            String key = unpack.popString("utf-8");
            map.put(key, unpack.popLong());
        }
    }
}
