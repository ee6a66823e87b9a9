package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.RequestDispatcher;
import com.netease.nimlib.biz.callback.RequestCallback;
import com.netease.nimlib.biz.request.LoginRequest;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.invocation.ServiceProxy;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The SDK's entry point.
 */
public final class NIMClient {

    /**
     * Keeps the context and options; with a login info, links to the server and logs that account
     * in with the options' app key. Called again, it drops the earlier link.
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        // Context and options are kept first, so a null loginInfo still initializes the SDK.
        SdkContext.init(context, options);
        if (loginInfo == null) {
            return;
        }
        final String account = loginInfo.getAccount();
        // The link must exist before the login request is sent over it.
        RequestDispatcher.getInstance().connect();
        // options must not be null when a login info is given; its appKey goes into the request.
        RequestDispatcher.getInstance().send(new RequestCallback(new LoginRequest(account, loginInfo.getToken(), options.appKey)) {
            @Override
            public void onResponse(Response response) {
                // The login result is only logged; no caller is told of it.
                NimLog.info("NIMClient", "login " + account + " : " + response.getResCode());
            }
        });
    }

    public static void toggleNotification(boolean on) {
        SdkContext.setNotificationEnabled(on);
    }

    public static void updateStrings(NimStrings strings) {
        SdkContext.setStrings(strings);
    }

    public static <T> T getService(Class<T> clazz) {
        // Each call returns a new proxy; every call on it runs on a fresh service instance.
        return ServiceProxy.create(clazz);
    }
}
