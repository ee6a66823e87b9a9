/*
 * Reads this module's feature values from the app config, builds SDK options with a mix-push
 * config, and initialises the NIM client once when the application is created. After init it
 * registers a locale receiver that pushes localised status-bar strings to the client, now and on
 * each locale change. The shared state is mContext and the initialized flag: both are set in
 * onApplicationCreate, and onActivityFinish uses the flag to decide whether to unregister the
 * receiver and disable the AVChatManager RTC and video.
 */
package com.dorrobex.zhaofei.nim;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.dorrobex.zhaofei.nim.util.DataUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

public class VCloudNIMDelegate extends ApplicationDelegate {

    /**
     * Every getFeatureValue lookup below uses this module name as its first argument.
     */
    private static String modulename = "nim";
    /**
     * Null until onApplicationCreate stores it, so registerLocaleReceiver, updateLocale and
     * localeReceiver all depend on that call running first.
     */
    private Context mContext;
    /**
     * Set only at the end of a successful AppKey path and never reset, so each later
     * onActivityFinish repeats the teardown.
     */
    private boolean initialized=false;


    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        mContext=context;
        // Each value is checked with TextUtils.isEmpty, so a missing (null) value and an empty
        // string are both skipped.
        String AppKey=appInfo.getFeatureValue(modulename,"AppKey");
        String xmAppId = appInfo.getFeatureValue(modulename, "xmAppId");
        String xmAppKey = appInfo.getFeatureValue(modulename, "xmAppKey");
        String xmCertificateName = appInfo.getFeatureValue(modulename, "xmCertificateName");
        String hwCertificateName = appInfo.getFeatureValue(modulename, "hwCertificateName");
        String mzAppId = appInfo.getFeatureValue(modulename, "mzAppId");
        String mzAppKey = appInfo.getFeatureValue(modulename, "mzAppKey");
        String mzCertificateName = appInfo.getFeatureValue(modulename, "mzCertificateName");
        String vivoCertificateName = appInfo.getFeatureValue(modulename, "vivoCertificateName");
        String oppoAppId = appInfo.getFeatureValue(modulename, "oppoAppId");
        String oppoAppKey = appInfo.getFeatureValue(modulename, "oppoAppKey");
        String oppoAppSercet = appInfo.getFeatureValue(modulename, "oppoAppSercet");
        String oppoCertificateName = appInfo.getFeatureValue(modulename, "oppoCertificateName");
        // All SDK setup is conditional on a non-empty AppKey. Without it, nothing is initialised
        // and initialized stays false, so onActivityFinish also skips its teardown.
        if(!TextUtils.isEmpty(AppKey)){
            // getOptions supplies the storage path, thumbnail and provider settings; the appKey is
            // added afterwards.
            SDKOptions options = getOptions(context);
            options.appKey=AppKey;
            MixPushConfig config=new MixPushConfig();
            // The id and key are copied only as a pair, and the certificate name only inside that
            // pair: with xmAppId set but xmAppKey empty, none of the three xm fields is set.
            if (!TextUtils.isEmpty(xmAppId) && !TextUtils.isEmpty(xmAppKey)) {
                config.xmAppId = xmAppId;
                config.xmAppKey = xmAppKey;
                if (!TextUtils.isEmpty(xmCertificateName)) {
                    config.xmCertificateName = xmCertificateName;
                }
            }
            // Unlike the pairs around it, the hw, mz and vivo certificate names are each copied on
            // their own, whatever the matching id and key hold.
            if (!TextUtils.isEmpty(hwCertificateName)) config.hwCertificateName = hwCertificateName;
            if (!TextUtils.isEmpty(mzAppId) && !TextUtils.isEmpty(mzAppKey)) {
                config.mzAppId = mzAppId;
                config.mzAppKey = mzAppKey;
            }
            if (!TextUtils.isEmpty(mzCertificateName)) {
                config.mzCertificateName = mzCertificateName;
            }
            if (!TextUtils.isEmpty(vivoCertificateName)) {
                config.vivoCertificateName = vivoCertificateName;
            }
            if (!TextUtils.isEmpty(oppoAppId) && !TextUtils.isEmpty(oppoAppKey)) {
                config.oppoAppId = oppoAppId;
                config.oppoAppKey = oppoAppKey;
            }
            // The oppo secret and certificate name form a second pair, checked apart from the
            // id/key pair, so either pair can be set without the other.
            if (!TextUtils.isEmpty(oppoAppSercet) && !TextUtils.isEmpty(oppoCertificateName)) {
                config.oppoAppSercet = oppoAppSercet;
                config.oppoCertificateName = oppoCertificateName;
            }
            options.mixPushConfig=config;
            // Init must come before registerLocaleReceiver, because updateLocale ends in
            // NIMClient.updateStrings.
            NIMClient.init(context, DataUtil.getLoginInfo(context), options);
            registerLocaleReceiver(true);
            // The SDK is initialised in every process, but notifications are switched on only in
            // the main process.
            if (NIMUtil.isMainProcess(context)) {
                NIMClient.toggleNotification(true);
            }
            initialized=true;
        }
    }

    @Override
    public void onActivityResume(Activity activity, AppInfo appInfo) {

    }

    @Override
    public void onActivityPause(Activity activity, AppInfo appInfo) {

    }

    @Override
    public void onActivityFinish(Activity activity, AppInfo appInfo) {
        if(initialized){
            // A second finish calls unregisterReceiver on a receiver that is no longer registered;
            // Android throws IllegalArgumentException there, which registerLocaleReceiver catches
            // and drops.
            registerLocaleReceiver(false);
            AVChatManager.getInstance().disableRtc();
            AVChatManager.getInstance().disableVideo();
        }
    }

    @Override
    public boolean supportMulti() {
        return true;
    }

    private static SDKOptions getOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // Builds the root as external storage, package name and "nim"; for package com.example.app
        // this gives ".../com.example.app/nim".
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName() + "/nim";
        options.sdkStorageRootPath = sdkPath;
        // 配置数据库加密秘钥
        options.databaseEncryptKey = "NETEASE";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = 240;
        options.sessionReadAck=true;
        // 用户信息提供者
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };
        return options;
    }

    private void registerLocaleReceiver(boolean register) {
        // Any exception from registering, unregistering or reading string resources is caught and
        // discarded, so a failure here never stops init or teardown.
        try {
            if (register) {
                // Strings are applied once before registering, so the current locale takes effect
                // without waiting for a broadcast.
                updateLocale();
                IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
                mContext.registerReceiver(localeReceiver, filter);
            } else {
                mContext.unregisterReceiver(localeReceiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Created with the delegate, so the same instance is registered and later unregistered.
     */
    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only ACTION_LOCALE_CHANGED; this check repeats that guard before
            // reloading the strings.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateLocale();
            }
        }
    };

    /**
     * Looks up all eleven strings by resource name through UZResourcesIDFinder instead of the R
     * constants, reads them from mContext's current resources, and replaces the client's
     * notification strings in one updateStrings call.
     */
    private void updateLocale() {
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_multi_messages_incoming"));
        strings.status_bar_image_message = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_image_message"));
        strings.status_bar_audio_message = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_audio_message"));
        strings.status_bar_custom_message = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_custom_message"));
        strings.status_bar_file_message = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_file_message"));
        strings.status_bar_location_message = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_location_message"));
        strings.status_bar_notification_message = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_notification_message"));
        strings.status_bar_ticker_text = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_ticker_text"));
        strings.status_bar_unsupported_message = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_unsupported_message"));
        strings.status_bar_video_message = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_video_message"));
        // The resource name uses "hidden_msg_content", while the NimStrings field uses
        // "hidden_message_content".
        strings.status_bar_hidden_message_content = mContext.getResources().getString(UZResourcesIDFinder.getResStringID("nim_status_bar_hidden_msg_content"));
        NIMClient.updateStrings(strings);
    }

}
