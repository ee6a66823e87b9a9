package com.netease.nimlib.sdk.avchat.model;

/**
 * How a call notify is pushed to a callee whose app is not running.
 */
public class AVChatNotifyOption {
    /**
     * Push and badge default to on; the other flags default to off and the strings to null.
     */
    public boolean apnsInuse = true;

    public boolean apnsBadge = true;

    public boolean apnsWithPrefix;

    public String apnsContent;

    public String extendMessage;

    public String apnsPayload;

    public String pushSound;

    public boolean forceKeepCalling;
}
