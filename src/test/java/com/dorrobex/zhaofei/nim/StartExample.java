/*
 * Runs the tests' start path but asserts nothing: it saves alice's login, starts the delegate with
 * an AppKey and three push feature values, and waits for a login. It then prints the server's
 * logins, the storage root, two push settings, the notification flag and every NimStrings field,
 * finishes the module and prints the media flags. It owns its server and stops it itself, since it
 * does not extend SdkTestBase.
 */
package com.dorrobex.zhaofei.nim;

import android.app.Application;

import com.dorrobex.zhaofei.nim.util.DataUtil;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.MessagingServer;

/**
 * Starts the module as the host app does, against the stand-in server, and prints what happened.
 * Run it with: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Port 0 and a ten-minute member lifetime: 10 × 60 × 1000 = 600,000 ms.
        MessagingServer server = MessagingServer.start(0, 10 * 60 * 1000);
        System.setProperty("nim.link", server.getAddress());
        Application app = RuntimeEnvironment.getApplication();
        DataUtil.saveLoginInfo(app, "alice", "alice-token");
        AppInfo appInfo = new AppInfo();
        appInfo.setFeatureValue("nim", "AppKey", "demo-app-key");
        appInfo.setFeatureValue("nim", "xmAppId", "xm-id");
        appInfo.setFeatureValue("nim", "xmAppKey", "xm-key");
        appInfo.setFeatureValue("nim", "hwCertificateName", "hw-cert");

        VCloudNIMDelegate delegate = new VCloudNIMDelegate();
        delegate.onApplicationCreate(app, appInfo);
        // Up to 100 polls of 50 ms, about five seconds; the printout runs even when no login came.
        for (int i = 0; i < 100 && server.getLogins().isEmpty(); i++) {
            Thread.sleep(50);
        }

        System.out.println("server " + server.getAddress() + " saw logins (account appKey): " + server.getLogins());
        System.out.println("SDK storage root: " + SdkContext.getOptions().sdkStorageRootPath);
        System.out.println("push config: xm " + SdkContext.getOptions().mixPushConfig.xmAppId
                + ", hw " + SdkContext.getOptions().mixPushConfig.hwCertificateName);
        System.out.println("notifications on: " + SdkContext.isNotificationEnabled());
        NimStrings strings = SdkContext.getStrings();
        // Reflection over the public fields prints every string, including those left null.
        for (Field field : NimStrings.class.getFields()) {
            System.out.println("  " + field.getName() + " = " + field.get(strings));
        }

        // Finish comes after the printout, so the strings and flags are read while the module is
        // still running.
        delegate.onActivityFinish(null, appInfo);
        System.out.println("after finish: RTC enabled " + AVChatManager.getInstance().isRtcEnabled()
                + ", video enabled " + AVChatManager.getInstance().isVideoEnabled());
        // Stopped by hand, as this class has no @After.
        server.stop();
    }
}
