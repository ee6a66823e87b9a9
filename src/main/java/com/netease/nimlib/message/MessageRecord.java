/*
 * An immutable stored message whose five values are fixed in the constructor and only read back
 * through getters. MessageStore keys it by getUuid, and ObserverNotifier.notifyMessages hands
 * lists of these records to the observers of received messages.
 */
package com.netease.nimlib.message;

import com.netease.nimlib.avchat.AVChatRecordItem;

/**
 * A stored message; here, the message that a call record makes.
 */
public final class MessageRecord {
    /**
     * The key MessageStore saves under, so a later record with the same uuid replaces this one
     * there.
     */
    private final String uuid;
    private final String fromAccount;
    private final String sessionId;
    private final long time;
    private final AVChatRecordItem attachment;

    public MessageRecord(String uuid, String fromAccount, String sessionId, long time, AVChatRecordItem attachment) {
        this.uuid = uuid;
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.time = time;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }

    public AVChatRecordItem getAttachment() {
        return attachment;
    }
}
