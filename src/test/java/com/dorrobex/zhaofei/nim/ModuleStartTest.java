/*
 * Drives the module's delegate through onApplicationCreate, a locale-change broadcast and
 * onActivityFinish, then checks SdkContext's options and strings, the server's recorded logins and
 * the media engine's flags. Before each broadcast the strings are reset with updateStrings(new
 * NimStrings()), so any string filled afterwards shows that the module's receiver pushed them
 * again. A login is seen only through server.getLogins(), which holds account and AppKey joined by
 * a space.
 */
package com.dorrobex.zhaofei.nim;

import android.content.Intent;
import android.os.Looper;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The module's start, a locale change and the activity's finish. The media engine's stand-in outlives
 * a test, so the test that expects it untouched runs first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ModuleStartTest extends SdkTestBase {

    /**
     * Sends the system locale broadcast and then runs the main looper's queued work, so any
     * registered receiver has run before the asserts look at the strings.
     */
    private void broadcastLocaleChange() {
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sorts first under NAME_ASCENDING, as "e" comes before "f", "l" and "s", so the media flags
     * it expects on have not yet been turned off by the finish test.
     */
    @Test
    public void emptyAppKeyStartsNothing() throws Exception {
        // The server still starts, so a login, if one were made, would be recorded and fail the
        // empty-logins check.
        startServer(HOUR);
        // Starts the SDK context with no options, so the null options asserted below show that the
        // empty key set none.
        SdkContext.init(app, null);
        VCloudNIMDelegate delegate = new VCloudNIMDelegate();
        AppInfo appInfo = appInfo("");
        delegate.onApplicationCreate(app, appInfo);
        // Strings cleared before the broadcast; a null ticker text afterwards shows that no
        // receiver filled them again.
        NIMClient.updateStrings(new NimStrings());

        broadcastLocaleChange();
        delegate.onActivityFinish(null, appInfo);

        // No login is awaited because none should happen; the fixed 300 ms gives a stray login
        // time to reach the server.
        Thread.sleep(300);
        assertTrue(server.getLogins().isEmpty());
        assertNull(SdkContext.getOptions());
        assertNull(SdkContext.getStrings().status_bar_ticker_text);
        // Finishing a module that never started leaves both media flags on.
        assertTrue(AVChatManager.getInstance().isRtcEnabled());
        assertTrue(AVChatManager.getInstance().isVideoEnabled());
    }

    @Test
    public void finishUnregistersReceiverAndDisablesMedia() throws Exception {
        startServer(HOUR);
        VCloudNIMDelegate delegate = startModule("carol");

        // Finish comes before the strings are cleared and the broadcast is sent, so the null
        // ticker text below shows the locale receiver is gone.
        delegate.onActivityFinish(null, appInfo("app-key"));
        NIMClient.updateStrings(new NimStrings());
        broadcastLocaleChange();

        assertNull(SdkContext.getStrings().status_bar_ticker_text);
        // Both RTC and video go off here and stay off for the later tests in this process.
        assertFalse(AVChatManager.getInstance().isRtcEnabled());
        assertFalse(AVChatManager.getInstance().isVideoEnabled());
    }

    @Test
    public void localeChangePushesStringsAgain() throws Exception {
        startServer(HOUR);
        // The start fills the strings once; they are cleared next so that only the broadcast can
        // fill them again.
        startModule("bob");
        NIMClient.updateStrings(new NimStrings());

        broadcastLocaleChange();

        // A null here would mean the broadcast was never handled.
        assertEquals("[Picture]", SdkContext.getStrings().status_bar_image_message);
    }

    @Test
    public void startLogsInSavedAccountWithOptionsAndStrings() throws Exception {
        startServer(HOUR);
        AppInfo appInfo = appInfo("key-1");
        // Feature values under "nim" feed MixPushConfig; mzAppId is set without mzAppKey, and the
        // test expects it to stay null.
        appInfo.setFeatureValue("nim", "xmAppId", "xm-id");
        appInfo.setFeatureValue("nim", "xmAppKey", "xm-key");
        appInfo.setFeatureValue("nim", "xmCertificateName", "xm-cert");
        appInfo.setFeatureValue("nim", "mzAppId", "mz-id");
        appInfo.setFeatureValue("nim", "oppoAppSercet", "oppo-secret");
        appInfo.setFeatureValue("nim", "oppoCertificateName", "oppo-cert");
        // Strings cleared and notifications turned off before the start, so the filled strings and
        // the enabled flag below show the start set them.
        NIMClient.updateStrings(new NimStrings());
        NIMClient.toggleNotification(false);

        startModule("alice", appInfo);

        // The first recorded login, account and AppKey joined by a space: "alice key-1".
        assertEquals("alice key-1", server.getLogins().get(0));
        SDKOptions options = SdkContext.getOptions();
        assertEquals("key-1", options.appKey);
        // The storage root is the app's package folder plus /nim.
        assertTrue(options.sdkStorageRootPath.endsWith("/com.zallerix.nianlian/nim"));
        assertEquals("xm-cert", options.mixPushConfig.xmCertificateName);
        assertNull(options.mixPushConfig.mzAppId);
        assertEquals("oppo-secret", options.mixPushConfig.oppoAppSercet);
        NimStrings strings = SdkContext.getStrings();
        assertEquals("New message", strings.status_bar_ticker_text);
        assertEquals("You have a new message", strings.status_bar_hidden_message_content);
        assertTrue(SdkContext.isNotificationEnabled());
    }
}
