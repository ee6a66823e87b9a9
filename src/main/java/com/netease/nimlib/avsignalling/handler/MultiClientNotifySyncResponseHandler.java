/*
 * Handles a successful multi-client notify sync response. It parses the event type from the
 * payload and builds the event. Only invite-ack events are forwarded to observers. Unknown types,
 * and events of any other class, are logged with the key 19 attachment and dropped.
 */
package com.netease.nimlib.avsignalling.handler;

import com.netease.nimlib.avsignalling.service.SignallingObserverNotifier;
import com.netease.nimlib.avsignalling.parser.SignallingEventParser;
import com.netease.nimlib.avsignalling.response.MultiClientNotifySyncResponse;
import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;

public final class MultiClientNotifySyncResponseHandler extends ResponseHandler {
    @Override
    public final void handle(Response basePacket) {
        if (basePacket.isSuccess()) {
            MultiClientNotifySyncResponse response = (MultiClientNotifySyncResponse) basePacket;

            Property payload = response.getEventPayload();
            SignallingEventType eventType = SignallingEventParser.parseEventType(payload);

            // Returning here skips buildEvent for payloads whose type could not be recognised.
            if (eventType == SignallingEventType.UN_KNOW) {
                NimLog.error("MultiClientNotifySyncResponseHandler", "event type is nu know , attach = " + payload.getString(19));
                return;
            }

            ChannelCommonEvent event = SignallingEventParser.buildEvent(payload, eventType);

            // instanceof is false for null, so a null result from buildEvent is also logged and
            // dropped here.
            if (!(event instanceof InviteAckEvent)) {
                NimLog.error("MultiClientNotifySyncResponseHandler", "event type is not invite ack event  , attach = " + payload.getString(19));
                return;
            }

            // The cast is sound because the check above filtered out every other event class.
            SignallingObserverNotifier.notifyInviteAck((InviteAckEvent) event);
        }
    }
}
