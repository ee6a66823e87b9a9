package com.netease.nimlib.net.packet.pack;

import com.netease.nimlib.net.packet.marshal.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for values written as a count followed by that many items.
 */
public final class PackHelper {

    public static Property unpackProperty(Unpack unpack) {
        Property property = new Property();
        unpack.popMarshallable(property);
        return property;
    }

    /**
     * A count, then that many properties; the form of every list the server pushes at login.
     */
    public static ArrayList<Property> unpackPropertyList(Unpack unpack) {
        int count = unpack.readInt();
        // A negative count throws IllegalArgumentException here.
        ArrayList<Property> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(unpackProperty(unpack));
        }
        return list;
    }

    /**
     * A count, then each string; a null list is written as an empty one.
     */
    public static void packStringList(Pack pack, List<String> list) {
        // Null and empty lists give the same bytes, a count of 0.
        pack.putInt(list == null ? 0 : list.size());
        if (list != null) {
            for (String value : list) {
                pack.putString(value);
            }
        }
    }
}
