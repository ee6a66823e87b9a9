/*
 * Passed to NIMClient.init; appKey goes into the login request. Fields left unset keep Java
 * defaults: null, false or 0.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;

    public String sdkStorageRootPath;

    public String databaseEncryptKey;

    public boolean preloadAttach;

    public int thumbnailSize;

    public boolean sessionReadAck;

    public UserInfoProvider userInfoProvider;

    public MixPushConfig mixPushConfig;
}
