package com.netease.nimlib.threading.handler;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * The handler of the SDK's own thread, which is started on first use and then shared.
 */
public final class HandlerFactory {
    private static Handler handler;

    /**
     * Synchronized so concurrent first calls start one thread and share one handler.
     */
    public static synchronized Handler getHandler(Context context) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("nim-sdk");
            thread.start();
            // getLooper waits until the started thread has its looper, which is why start comes
            // first.
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
