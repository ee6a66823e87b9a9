package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.avchat.AVChatRecordItem;
import com.netease.nimlib.avchat.notify.response.AVChatNotifyResponse;
import com.netease.nimlib.sdk.Observer;

/**
 * Call events; each method registers (true) or unregisters (false) an observer.
 */
public interface AVChatServiceObserver {
    /**
     * A call notify sent to this account.
     */
    void observeCallNotify(Observer<AVChatNotifyResponse> observer, boolean register);

    /**
     * A call this account missed while away, from the records synced at login.
     */
    void observeMissedCall(Observer<AVChatRecordItem> observer, boolean register);
}
