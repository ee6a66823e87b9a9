package com.dorrobex.zhaofei.nim.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The login the app saved for the SDK's start, in the module's SharedPreferences.
 */
public final class DataUtil {
    /**
     * Both methods must use this file name and the keys "account" and "token", or a saved login is
     * never found.
     */
    private static final String PREFS = "nim_login";

    public static void saveLoginInfo(Context context, String account, String token) {
        // apply writes to disk in the background, but a getLoginInfo right after already sees the
        // new values.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("account", account).putString("token", token).apply();
    }

    /**
     * The saved account and token, or null when either is missing.
     */
    public static LoginInfo getLoginInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String account = prefs.getString("account", null);
        String token = prefs.getString("token", null);
        // An empty string counts as missing too, so a half-saved login gives null rather than a
        // LoginInfo.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        }
        return new LoginInfo(account, token);
    }
}
