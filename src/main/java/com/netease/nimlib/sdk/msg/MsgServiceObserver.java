package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.message.MessageRecord;
import com.netease.nimlib.sdk.Observer;

import java.util.List;

/**
 * An observer added with register true is removed by the same call with false.
 */
public interface MsgServiceObserver {
    /**
     * New messages, such as those of synced call records.
     */
    void observeReceiveMessage(Observer<List<MessageRecord>> observer, boolean register);
}
