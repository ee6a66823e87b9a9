/*
 * Handles a successful online signalling notification. It parses the event type and builds the
 * event, dropping unknown types or a null event with an error log. Join and leave events first
 * update membership in ChannelManager. Every built event is then sent to observers as an online
 * event.
 */
package com.netease.nimlib.avsignalling.handler;

import com.netease.nimlib.avsignalling.channel.ChannelManager;
import com.netease.nimlib.avsignalling.service.SignallingObserverNotifier;
import com.netease.nimlib.avsignalling.parser.SignallingEventParser;
import com.netease.nimlib.avsignalling.response.SignallingNotifyResponse;
import com.netease.nimlib.biz.handler.ResponseHandler;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent;

public final class SignallingNotifyHandler extends ResponseHandler {
    @Override
    public final void handle(Response basePacket) {
        if (basePacket.isSuccess()) {
            SignallingNotifyResponse response = (SignallingNotifyResponse) basePacket;
            Property payload = response.getEventPayload();

            SignallingEventType eventType = SignallingEventParser.parseEventType(payload);

            // Checked first so buildEvent is never called with an unrecognised type.
            if (eventType == SignallingEventType.UN_KNOW) {
                NimLog.error("SignallingNotifyHandler", "event type is nu know , attach = " + payload.getString(19));
                return;
            }

            ChannelCommonEvent event = SignallingEventParser.buildEvent(payload, eventType);

            if (event == null) {
                NimLog.error("SignallingNotifyHandler", "event = null  , eventType = " + eventType);
                return;
            }

            // The casts depend on buildEvent returning a UserJoinEvent for JOIN and a
            // UserLeaveEvent for LEAVE; any other class would throw ClassCastException.
            if (eventType == SignallingEventType.JOIN) {
                ChannelManager.getInstance().onUserJoin((UserJoinEvent) event);
            } else if (eventType == SignallingEventType.LEAVE) {
                ChannelManager.getInstance().onUserLeave((UserLeaveEvent) event);
            }

            // Runs after the membership update, and for every event type that built, not only join
            // and leave.
            SignallingObserverNotifier.notifyOnline(event);
        }
    }
}
