package com.netease.nimlib.log;

import android.util.Log;

/**
 * The SDK's log, written to logcat under "NIM/" and the given tag.
 */
public final class NimLog {
    /**
     * The tag is prefixed, so "CopyHelper" logs under "NIM/CopyHelper".
     */
    public static void info(String tag, String msg) {
        Log.i("NIM/" + tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d("NIM/" + tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e("NIM/" + tag, msg);
    }
}
