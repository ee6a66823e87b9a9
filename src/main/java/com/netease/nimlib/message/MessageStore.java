package com.netease.nimlib.message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The messages of this process, by uuid; a message saved again under its uuid replaces the first.
 */
public final class MessageStore {
    /**
     * A concurrent map, so saves and queries on different threads need no lock; a null uuid throws
     * NullPointerException.
     */
    private static final Map<String, MessageRecord> messages = new ConcurrentHashMap<>();

    public static void save(MessageRecord message) {
        messages.put(message.getUuid(), message);
    }

    /**
     * The message with this uuid, or null.
     */
    public static MessageRecord queryMessage(String uuid) {
        return messages.get(uuid);
    }
}
