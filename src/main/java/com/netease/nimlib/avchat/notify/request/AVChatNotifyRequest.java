/*
 * Builds an outgoing notification request carrying a one-byte type, the recipient accounts, an
 * optional push option and an extra string. packRequest writes these in a fixed field order that
 * the receiver reads positionally. The sent flag changes only through markSent and is read through
 * isSent; nothing in this class calls markSent itself.
 */
package com.netease.nimlib.avchat.notify.request;

import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.net.packet.pack.PackHelper;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.List;

public final class AVChatNotifyRequest extends Request {
    private byte type;

    private List<String> accounts;

    private AVChatNotifyOption option;

    private String extra;

    /**
     * Starts false and is only ever set to true.
     */
    private boolean sent = false;

    public AVChatNotifyRequest(List<String> accounts, byte type, AVChatNotifyOption option, String extra) {
        this.accounts = accounts;
        this.type = type;
        this.option = option;
        this.extra = extra;
    }

    public final List<String> getAccounts() {
        return accounts;
    }

    public final byte getType() {
        return type;
    }

    public final AVChatNotifyOption getOption() {
        return option;
    }

    @Override
    public final Pack packRequest() {
        Pack packet = new Pack();
        packet.putByte(type);

        // 被通知者
        PackHelper.packStringList(packet, accounts);

        // Two empty strings occupy fixed positions in the packet layout, so the fields after them
        // stay where the receiver expects them.
        packet.putString("");
        
        packet.putString("");
        // An empty property is still packed when option is null, which keeps the extra string at
        // the same position in the packet.
        Property payload = new Property();
        if (option != null) {
            // Booleans are encoded as 1 or 0. Key 8 is not written, and key 10 is set to 1
            // whenever an option is present.
            payload.put(1, option.apnsInuse ? 1 : 0);
            payload.put(2, option.apnsBadge ? 1 : 0);
            payload.put(3, option.apnsWithPrefix ? 1 : 0);
            payload.put(4, option.apnsContent);
            payload.put(5, option.extendMessage);
            payload.put(6, option.apnsPayload);
            payload.put(7, option.pushSound);
            payload.put(9, option.forceKeepCalling ? 1 : 0);
            payload.put(10, 1);
        }
        packet.putMarshallable(payload);
        // Extra is written last, after the marshalled option bag.
        packet.putString(extra);
        return packet;
    }

    @Override
    public final byte getCommandId() {
        return 9;
    }

    @Override
    public final byte getServiceId() {
        return 1;
    }

    public final void markSent() {
        sent = true;
    }

    public final boolean isSent() {
        return sent;
    }
}
