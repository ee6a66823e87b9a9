/*
 * Finds this process among the running app processes by pid and compares its name with the package
 * name; a process missing from that list counts as not main.
 */
package com.netease.nimlib.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class NIMUtil {

    /**
     * The main process is the one named after the package.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }
}
