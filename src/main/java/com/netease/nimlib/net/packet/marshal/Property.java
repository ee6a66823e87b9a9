package com.netease.nimlib.net.packet.marshal;

import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.net.packet.pack.Unpack;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * A tag to string map, the body of most requests and responses. On the wire it is a count, then
 * each tag with its string.
 */
public final class Property implements Marshallable {
    /**
     * A TreeMap, so tags are written in ascending order and equal contents always give equal
     * bytes.
     */
    private final Map<Integer, String> values = new TreeMap<>();

    /**
     * A null value is not written at all, a Map is written as its JSON text and anything else as
     * its string form.
     */
    public final void put(int tag, Object value) {
        if (value == null) {
            return;
        }
        // A later put on the same tag replaces the value; a Map such as {a=1} is stored as
        // {"a":1}.
        values.put(tag, value instanceof Map ? new JSONObject((Map<?, ?>) value).toString() : String.valueOf(value));
    }

    public final boolean has(int tag) {
        return values.containsKey(tag);
    }

    /**
     * A missing tag reads as "", so JSON parsed from it fails with a JSONException rather than a
     * NullPointerException.
     */
    public final String getString(int tag) {
        String value = values.get(tag);
        return value == null ? "" : value;
    }

    /**
     * A missing tag reads as 0.
     */
    public final int getInteger(int tag) {
        // A present value that is not a number, "" included, throws NumberFormatException.
        return has(tag) ? Integer.parseInt(values.get(tag)) : 0;
    }

    public final long getLong(int tag) {
        return has(tag) ? Long.parseLong(values.get(tag)) : 0;
    }

    @Override
    public final void marshal(Pack pack) {
        // The count goes first so unmarshal knows how many pairs follow.
        pack.putInt(values.size());
        for (Map.Entry<Integer, String> entry : values.entrySet()) {
            pack.putInt(entry.getKey());
            pack.putString(entry.getValue());
        }
    }

    @Override
    public final void unmarshal(Unpack unpack) {
        // Entries are added to what is already there; a repeated tag keeps its last value.
        for (int count = unpack.readInt(); count > 0; count--) {
            int tag = unpack.readInt();
            values.put(tag, unpack.popString("utf-8"));
        }
    }
}
