/*
 * Decodes a signalling notification packet into public event objects. parseEventType reads the
 * numeric type from the JSON at tag 19, and buildEvent is then called with that type. buildEvent
 * rebuilds the channel from tags 1 to 8 and wraps it with the sender, extension and event
 * timestamp in a SignallingEventData. It then picks the concrete event class by type and may
 * return null.
 */
package com.netease.nimlib.avsignalling.parser;

import com.netease.nimlib.avsignalling.model.MutableChannelInfo;
import com.netease.nimlib.avsignalling.model.SignallingEventData;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.util.JsonHelper;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.ControlEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignallingEventParser {

    /**
     * When the JSON cannot be parsed or has no integer "type", type stays -1, and whatever
     * SignallingEventType.retrieval yields for -1 is returned.
     */
    public static SignallingEventType parseEventType(Property cursor) {
        String eventJson = cursor.getString(19);
        int type = -1;

        try {
            JSONObject jsonObject = new JSONObject(eventJson);
            type = jsonObject.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return SignallingEventType.retrieval(type);
    }

    /**
     * eventType must not be null, because a switch on a null enum throws NullPointerException. Any
     * type without a case here, and a JOIN whose member cannot be parsed, yields null.
     */
    public static ChannelCommonEvent buildEvent(Property cursor, SignallingEventType eventType) {
        ChannelCommonEvent event = null;
        String eventTypeJson = cursor.getString(19);
        /* 事件关联的channel */
        ChannelType channelType = ChannelType.retrieveType(cursor.getInteger(1));
        String channelName = cursor.getString(2);
        String channelId = cursor.getString(3);
        long channelTimestamp = cursor.getLong(4);
        long expireTimestamp = cursor.getLong(5);
        String creator = cursor.getString(6);
        String baseExt = cursor.getString(7);
        ChannelStatus channelStatus = ChannelStatus.retrieve(cursor.getInteger(8));

        MutableChannelInfo channelInfo = new MutableChannelInfo();

        channelInfo.setChannelType(channelType);
        channelInfo.setChannelName(channelName);
        channelInfo.setChannelId(channelId);
        channelInfo.setChannelExt(baseExt);
        channelInfo.setCreateTimestamp(channelTimestamp);
        channelInfo.setExpireTimestamp(expireTimestamp);
        channelInfo.setCreatorId(creator);
        channelInfo.setChannelStatus(channelStatus);

        /* 收到事件用户自己设置的扩展字段 */
        String inviteExt = cursor.getString(20);
        /* 事件来源用户 */
        String fromAccountId = cursor.getString(10);
        /* 事件时间 */
        long eventTimestamp = cursor.getLong(24);

        SignallingEventData data = new SignallingEventData(channelInfo, fromAccountId, inviteExt, eventType, eventTimestamp);

        // Target account and invite request id are read for every event but passed only to the
        // invite, cancel, accept and reject events.
        String targetAccount = cursor.getString(11);
        String inviteRequestId = cursor.getString(12);

        switch (eventType) {
            case INVITE:
                // forceKeepCalling is on only when tag 13 holds 1; any other value, including 0,
                // leaves it off. Tags 14 to 16 give the title, the body and a JSON payload that
                // JsonHelper.parseMap turns into a map.
                int notifyTypeOrdinal = cursor.getInteger(13);
                String notifyTitle = cursor.getString(14);
                String notifyBody = cursor.getString(15);
                String notifyPayload = cursor.getString(16);
                boolean notifyForceKeepCalling = notifyTypeOrdinal == 1;
                SignallingPushConfig pushConfig = new SignallingPushConfig(notifyForceKeepCalling, notifyTitle, notifyBody, JsonHelper.parseMap(notifyPayload));
                event = new InvitedEvent(data, targetAccount, inviteRequestId, pushConfig);
                break;
            case CANCEL_INVITE:
                event = new CanceledInviteEvent(data, targetAccount, inviteRequestId);
                break;
            case ACCEPT:
                // Accept and reject both build InviteAckEvent and differ only in the ack status.
                event = new InviteAckEvent(data, targetAccount, inviteRequestId, InviteAckStatus.ACCEPT);
                break;
            case REJECT:
                event = new InviteAckEvent(data, targetAccount, inviteRequestId, InviteAckStatus.REJECT);
                break;
            case CLOSE:
                event = new ChannelCloseEvent(data);
                break;
            case JOIN:
                // The joined member is a JSON string under "member" inside the tag 19 event JSON,
                // so parsing happens twice: first the outer object, then that string into a
                // MemberInfo.
                MemberInfo joinMember = null;

                JSONObject jsonObject;

                String memberJson = null;
                try {
                    jsonObject = new JSONObject(eventTypeJson);
                    memberJson = jsonObject.getString("member");
                    if (memberJson != null) {
                        jsonObject = new JSONObject(memberJson);
                        joinMember = new MemberInfo(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (joinMember != null) {
                    event = new UserJoinEvent(data, joinMember);
                } else {
                    event = null;
                    NimLog.error("SignallingNotifyHelper", " signal notify handler join type , joinMember = null , memberJson =  " + memberJson);
                }

                break;
            // Leave and control events carry only the common data, including the sender account
            // from tag 10.
            case LEAVE:
                event = new UserLeaveEvent(data);
                break;
            case CONTROL:
                event = new ControlEvent(data);
                break;
        }
        return event;
    }
}
