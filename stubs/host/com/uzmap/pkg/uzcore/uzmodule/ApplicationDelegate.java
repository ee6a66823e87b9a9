package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the hybrid-app engine's module entry point, which the engine itself provides: a
 * module extends it, and the engine calls it as the app starts and as its activity goes.
 */
public abstract class ApplicationDelegate {
    public abstract void onApplicationCreate(Context context, AppInfo appInfo);

    public abstract void onActivityResume(Activity activity, AppInfo appInfo);

    public abstract void onActivityPause(Activity activity, AppInfo appInfo);

    public abstract void onActivityFinish(Activity activity, AppInfo appInfo);

    /**
     * Whether the engine may create the delegate once per process.
     */
    public boolean supportMulti() {
        return false;
    }
}
