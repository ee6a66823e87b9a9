/*
 * What ObserverNotifier calls once with each event for its key.
 */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
