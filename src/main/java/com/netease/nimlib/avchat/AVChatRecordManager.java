package com.netease.nimlib.avchat;

import com.netease.nimlib.message.MessageRecord;
import com.netease.nimlib.message.MessageStore;
import com.netease.nimlib.observer.ObserverNotifier;
import com.netease.nimlib.sdk.avchat.AVChatServiceObserver;

import java.util.ArrayList;

/**
 * Turns call records into messages and tells the observers of them.
 */
public final class AVChatRecordManager {

    /**
     * Stores the record's message under the record id; with notify, the message observers get it.
     */
    public static void saveRecord(AVChatRecordItem item, boolean notify) {
        // The record id becomes the message id, so id 42 gives "42". The record item itself is
        // passed in with the message.
        MessageRecord message = new MessageRecord(String.valueOf(item.getId()), item.getFrom(), item.getTo(), item.getTime(), item);
        MessageStore.save(message);
        if (notify) {
            // The observers take a list, so the one message is wrapped in one.
            ArrayList<MessageRecord> messages = new ArrayList<>();
            messages.add(message);
            ObserverNotifier.notifyMessages(messages);
        }
    }

    public static void notifyMissed(AVChatRecordItem item) {
        // Observers must listen under exactly "AVChatServiceObserver/observeMissedCall", which is
        // built from the class's simple name.
        ObserverNotifier.notifyObservers(AVChatServiceObserver.class.getSimpleName() + "/observeMissedCall", item);
    }
}
