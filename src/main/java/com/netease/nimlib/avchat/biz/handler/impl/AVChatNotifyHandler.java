/*
 * HandlerTable registers this handler for service 9, command 2, and observers get the response
 * object itself rather than a parsed model.
 */
package com.netease.nimlib.avchat.biz.handler.impl;

import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.observer.ObserverNotifier;
import com.netease.nimlib.sdk.avchat.AVChatServiceObserver;

/**
 * Hands an incoming call notify to its observers.
 */
public final class AVChatNotifyHandler extends ResponseHandler {
    @Override
    public final void handle(Response response) {
        // A failed notify is dropped, and unlike the default handler this one commits no
        // transaction.
        if (response.isSuccess()) {
            ObserverNotifier.notifyObservers(AVChatServiceObserver.class.getSimpleName() + "/observeCallNotify", response);
        }
    }
}
