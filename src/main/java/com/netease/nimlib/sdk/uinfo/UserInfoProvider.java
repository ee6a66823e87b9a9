package com.netease.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * The app's answers about its users, for the SDK's notifications.
 */
public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType);

    /**
     * Takes the session type first, unlike the display-name method, so mind the argument order.
     */
    Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId);
}
