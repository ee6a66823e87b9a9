/*
 * register adds or removes an observer in a copy-on-write list per key. notifyObservers walks that
 * list as it stood when the walk began, so registering or unregistering during delivery does not
 * change the pass already under way.
 */
package com.netease.nimlib.observer;

import com.netease.nimlib.message.MessageRecord;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers registered through the observer interfaces, by key "SimpleName/methodName". Events
 * reach them on the thread that raised them.
 */
public final class ObserverNotifier {
    private static final Map<String, CopyOnWriteArrayList<Observer<Object>>> observers = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static void register(String key, Observer<?> observer, boolean register) {
        // putIfAbsent before get makes concurrent first registrations share one list.
        // Unregistering under an unknown key leaves an empty list behind.
        observers.putIfAbsent(key, new CopyOnWriteArrayList<Observer<Object>>());
        CopyOnWriteArrayList<Observer<Object>> list = observers.get(key);
        if (register) {
            // addIfAbsent keeps one entry per observer, so registering it twice still delivers
            // each event once.
            list.addIfAbsent((Observer<Object>) observer);
        } else {
            list.remove(observer);
        }
    }

    public static void notifyObservers(String key, Object event) {
        List<Observer<Object>> list = observers.get(key);
        if (list != null) {
            for (Observer<Object> observer : list) {
                observer.onEvent(event);
            }
        }
    }

    public static void notifyMessages(List<MessageRecord> messages) {
        // The same key ServiceProxy builds for MsgServiceObserver.observeReceiveMessage.
        notifyObservers(MsgServiceObserver.class.getSimpleName() + "/observeReceiveMessage", messages);
    }
}
