/*
 * Turns InviteParams into an invite packet. The constructor copies channel id, invitee account,
 * request id, custom text and the offline flag into a tagged property map, and adds push settings
 * only when a push config is present. packRequest then wraps that map in a new Pack on every call.
 */
package com.netease.nimlib.avsignalling.request;

import com.netease.nimlib.avsignalling.model.InviteParams;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

/**
 * 邀请请求
 */

public final class InviteRequest extends Request {
    private Property params;

    public InviteRequest(InviteParams inviteParams) {
        params = new Property();
        params.put(3, inviteParams.getChannelId());
        params.put(11, inviteParams.getAccountId());
        params.put(12, inviteParams.getRequestId());
        params.put(20, inviteParams.getCustomInfo());
        params.put(21, inviteParams.isOfflineEnabled() ? 1 : 0);
        SignallingPushConfig config = inviteParams.getPushConfig();
        // Without a push config, keys 13 to 16 are left out of the map entirely rather than sent
        // as empty values.
        if (config != null) {
            // needPush is encoded as 1 or 0, the same way as the offline flag under key 21.
            params.put(13, config.needPush() ? 1 : 0);
            params.put(14, config.getPushTitle());
            params.put(15, config.getPushContent());
            params.put(16, config.getPushPayload());
        }
    }

    @Override
    public final Pack packRequest() {
        Pack requestPacket = new Pack();
        requestPacket.putProperty(params);
        return requestPacket;
    }

    @Override
    public final byte getServiceId() {
        return 15;
    }

    @Override
    public final byte getCommandId() {
        return 6;
    }
}
