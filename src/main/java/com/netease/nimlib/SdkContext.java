/*
 * Static state the rest of the SDK reads. init stores the context and options, so both getters
 * return null before it runs. The strings start as a default NimStrings and can be swapped, and
 * the notification flag stays false until it is set.
 */
package com.netease.nimlib;

import android.content.Context;

import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;

/**
 * What the SDK was started with, and the notification settings the app has pushed since.
 */
public final class SdkContext {
    private static Context context;
    private static SDKOptions options;
    private static NimStrings strings = new NimStrings();
    private static boolean notificationEnabled;

    public static void init(Context context, SDKOptions options) {
        SdkContext.context = context;
        SdkContext.options = options;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    public static NimStrings getStrings() {
        return strings;
    }

    /**
     * Replaces the whole object; code already holding the earlier NimStrings keeps using it.
     */
    public static void setStrings(NimStrings strings) {
        SdkContext.strings = strings;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public static void setNotificationEnabled(boolean enabled) {
        notificationEnabled = enabled;
    }
}
