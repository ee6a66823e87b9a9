/*
 * Decodes a notification response registered for service 9, command 2. unpackBody reads the body
 * only when isSuccess reports success; otherwise every field keeps its default, 0 or null. The
 * pops run in the exact order of the wire layout, so skipped values must still be consumed.
 * getNotifyOption rebuilds a push option object from the stored property bag each time it is
 * called.
 */
package com.netease.nimlib.avchat.notify.response;

import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseId;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.marshal.StringLongMap;
import com.netease.nimlib.net.packet.pack.Unpack;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.Map;

/**
 * Binds this class to service id 9 and command id "2" for response dispatch.
 */
@ResponseId(sid = 9, cids = "2")
public class AVChatNotifyResponse extends Response {
    private long channelId;

    private byte type;

    private long createTime;

    private long duration;

    private Map<String, Long> uidMap;

    private String token;

    private String name;

    private Property notifyPayload;

    private String extraInfo;

    @Override
    public final Unpack unpackBody(Unpack contentPayload)
            throws Exception {
        // On failure nothing is read, so getters return 0 or null.
        if (isSuccess())
        {
            // 创建时间
            createTime = contentPayload.popLong();
            // 频道类型
            type = contentPayload.popByte();
            // 频道ID
            channelId = contentPayload.popLong();
            name = contentPayload.popString("utf-8");
            duration = contentPayload.popLong();
            // 跳过未使用的字段
            contentPayload.readInt();
            contentPayload.readInt();
            contentPayload.readInt();
            // The map field of the decoded StringLongMap is kept directly as uidMap.
            StringLongMap uidPayload = new StringLongMap();
            contentPayload.popMarshallable(uidPayload);
            uidMap = uidPayload.map;
            token = contentPayload.popString("utf-8");
            // This string is popped and dropped so the property bag after it is read from the
            // right position.
            contentPayload.popString("utf-8");
            notifyPayload = new Property();
            contentPayload.popMarshallable(notifyPayload);
            extraInfo = contentPayload.popString("utf-8");
        }

        // The method always returns null rather than the reader.
        return null;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final String getName() {
        return name;
    }

    public final byte getType() {
        return type;
    }

    public final long getChannelId() {
        return channelId;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final long getDuration() {
        return duration;
    }

    public final Map<String, Long> getUidMap() {
        return uidMap;
    }

    public final String getToken() {
        return token;
    }

    /**
     * Returns a new option object on each call. Keys 1 to 3 are parsed as ints and become true
     * only when equal to 1, so "1" gives true and "0" gives false. Keys 4 to 7 are copied as
     * strings. Missing keys leave the object's defaults.
     */
    public final AVChatNotifyOption getNotifyOption() {
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        // A failed parse, such as a non-numeric value under key 1, is swallowed. Fields set before
        // it keep their values, and later ones stay at their defaults.
        try {
            if (notifyPayload != null) {
                if (notifyPayload.has(1)) {
                    notifyOption.apnsInuse = Integer.parseInt(notifyPayload.getString(1)) == 1;
                }
                if (notifyPayload.has(2)) {
                    notifyOption.apnsBadge = Integer.parseInt(notifyPayload.getString(2)) == 1;
                }
                if (notifyPayload.has(3)) {
                    notifyOption.apnsWithPrefix = Integer.parseInt(notifyPayload.getString(3)) == 1;
                }
                if (notifyPayload.has(5)) {
                    notifyOption.extendMessage = notifyPayload.getString(5);
                }
                if (notifyPayload.has(4)) {
                    notifyOption.apnsContent = notifyPayload.getString(4);
                }
                if (notifyPayload.has(6)) {
                    notifyOption.apnsPayload = notifyPayload.getString(6);
                }
                if (notifyPayload.has(7)) {
                    notifyOption.pushSound = notifyPayload.getString(7);
                }
            }
        } catch (Exception e) {

        }
        return notifyOption;
    }
}
