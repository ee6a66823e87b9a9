/*
 * Handles a successful sync of unread, offline signalling events. Each record is parsed and built
 * into an event; unknown types and null events are logged and skipped. Positive record ids from
 * key 22 of the records that built are acknowledged in one request. The built events are sorted by
 * occur time and passed first to SignallingInteract, then to observers as offline events.
 */
package com.netease.nimlib.avsignalling.handler;

import com.netease.nimlib.avsignalling.service.SignallingObserverNotifier;
import com.netease.nimlib.avsignalling.parser.SignallingEventParser;
import com.netease.nimlib.avsignalling.plugin.SignallingInteract;
import com.netease.nimlib.avsignalling.response.SyncUnreadResponse;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.policy.SendPolicy;
import com.netease.nimlib.biz.request.ack.AckRequest;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class SignallingSyncUnreadHandler extends ResponseHandler {
    @Override
    public final void handle(Response basePacket) {
        if (basePacket.isSuccess()) {
            SyncUnreadResponse response = (SyncUnreadResponse) basePacket;
            ArrayList<Property> recordList = response.getEventPayloads();

            // A null or empty list ends handling early, with no ack and no notification.
            if (recordList == null || recordList.isEmpty()) {
                return;
            }

            ArrayList<Long> recordIds = new ArrayList<>();
            final ArrayList<ChannelCommonEvent> events = new ArrayList<>();

            for (Property record : recordList) {
                SignallingEventType eventType = SignallingEventParser.parseEventType(record);

                if (eventType == SignallingEventType.UN_KNOW) {
                    NimLog.error("SignallingSyncUnreadHandler", "event type is nu know , attach = " + record.getString(19));
                    continue;
                }

                ChannelCommonEvent event = SignallingEventParser.buildEvent(record, eventType);

                if (event == null) {
                    NimLog.error("SignallingSyncUnreadHandler", "event = null  , eventType = " + eventType);
                    continue;
                }

                events.add(event);

                // The id is read only for records whose event built. An id of 0 or below is not
                // acknowledged, but its event is still delivered.
                long recordId = record.getLong(22);
                if (recordId > 0) {
                    recordIds.add(recordId);
                }
            }

            // The ack goes out before the events are sorted and dispatched, with the fixed service
            // and command ids and the ACK send policy.
            if (recordIds.size() > 0) {
                AckRequest ackRequest = new AckRequest();
                ackRequest.setServiceId((byte) 15);
                ackRequest.setCommandId((byte) 11);
                ackRequest.setIds(recordIds);
                RequestDispatcher.getInstance().send(ackRequest, SendPolicy.ACK);
            }

            if (events.size() > 0) {

                // Sorts ascending by occur time, so times 30, 10, 20 become 10, 20, 30.
                // Collections.sort is stable, so events with equal times keep their arrival order.
                // Comparing explicitly rather than subtracting avoids casting a long difference to
                // int.
                Collections.sort(events, new Comparator<ChannelCommonEvent>() {
                    @Override
                    public int compare(ChannelCommonEvent o1, ChannelCommonEvent o2) {

                        if (o1.getOccurTime() == o2.getOccurTime()) {
                            return 0;
                        } else if (o1.getOccurTime() > o2.getOccurTime()) {

                            return 1;
                        } else {
                            return -1;
                        }
                    }
                });

                // The plugin sees the sorted events before observers are notified.
                SignallingInteract.handleOfflineEvents(events);

                SignallingObserverNotifier.notifyOffline(events);
            }
        }
    }
}
