/*
 * Handles a successful call-record sync response. Each record's payload string is parsed into a
 * call record and saved. Missed calls also push the matching stored message to observers and raise
 * a missed-call notification. All records that parsed are then acknowledged together in one ack
 * request. Records whose parse returns null are neither saved nor acknowledged.
 */
package com.netease.nimlib.avchat.biz.handler.impl;

import com.netease.nimlib.avchat.AVChatRecordItem;
import com.netease.nimlib.avchat.AVChatRecordManager;
import com.netease.nimlib.avchat.biz.response.impl.AVChatRecordSyncResponse;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.policy.SendPolicy;
import com.netease.nimlib.biz.request.ack.AckRequest;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.message.MessageRecord;
import com.netease.nimlib.message.MessageStore;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.observer.ObserverNotifier;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;

import java.util.ArrayList;
import java.util.List;

public final class AVChatRecordSyncHandler extends ResponseHandler
{
    @Override
    public final void handle(Response basePacket)
    {
        if (basePacket.isSuccess())
        {
            AVChatRecordSyncResponse response = (AVChatRecordSyncResponse)basePacket;
            // Sized to the record count, which is the largest number of ids it can hold if every
            // record parses.
            List<Long> recordIDs = new ArrayList<>(response.getRecords().size());
            for (Property subPayload : response.getRecords())
            {
                AVChatRecordItem avChatItem = AVChatRecordItem.parse(subPayload.getString(10));
                if (avChatItem != null)
                {
                    // The second argument is false only for missed records, which then take the
                    // notification path below.
                    AVChatRecordManager.saveRecord(avChatItem, avChatItem.getState() != AVChatRecordState.Missed);
                    if (avChatItem.getState() == AVChatRecordState.Missed)
                    {
                        // The stored message is looked up by the record's id as a string. When
                        // none is found, only the missed-call notification below is raised.
                        MessageRecord dbAvChat = MessageStore.queryMessage(String.valueOf(avChatItem.getId()));
                        if (dbAvChat != null)
                        {
                            ArrayList<MessageRecord> cacheAvChat = new ArrayList<>();
                            cacheAvChat.add(dbAvChat);
                            ObserverNotifier.notifyMessages(cacheAvChat);
                        }
                        AVChatRecordManager.notifyMissed(avChatItem);
                    }
                    // The ack id is read from key 12 of the raw payload, not from the parsed item,
                    // and only records that parsed contribute one.
                    recordIDs.add(subPayload.getLong(12));
                }
            }

            // No ack is sent when nothing parsed, for example an empty record list or every parse
            // returning null.
            if (!recordIDs.isEmpty())
            {
                // The fixed service and command ids identify this ack, and it goes out with the
                // ACK send policy.
                AckRequest requestPacket = new AckRequest();
                requestPacket.setServiceId((byte) 9);
                requestPacket.setCommandId((byte) 11);
                requestPacket.setIds(recordIDs);
                RequestDispatcher.getInstance().send(requestPacket, SendPolicy.ACK);
            }
        }
    }
}
