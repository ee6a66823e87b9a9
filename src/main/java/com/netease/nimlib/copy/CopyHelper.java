package com.netease.nimlib.copy;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep copies, so that what the SDK caches and what it hands out share no objects.
 */
public final class CopyHelper {

    /**
     * A deep copy through serialization; null when the object is null or does not serialize.
     */
    @SuppressWarnings("unchecked")
    public static <T> T copyObject(Object object) {
        // A null input gives null without logging, while a failed copy is logged; callers get null
        // in both cases.
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Every object reachable from this one must be Serializable, or this throws and the
            // copy comes back null.
            out.writeObject(object);
            out.close();
            // Reading back from bytes builds new instances, which keeps the copy apart from the
            // original.
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            NimLog.error("CopyHelper", "copy " + object.getClass().getSimpleName() + " failed: " + e);
            return null;
        }
    }

    public static ChannelFullInfo copyChannelInfo(ChannelFullInfo info) {
        // Null when info is null or any part of it does not serialize.
        return copyObject(info);
    }

    public static MemberInfo copyMemberInfo(MemberInfo member) {
        return copyObject(member);
    }
}
