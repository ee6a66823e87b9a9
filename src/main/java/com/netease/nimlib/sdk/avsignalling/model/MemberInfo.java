/*
 * Reads one member from a JSON object at construction and keeps it unchanged; the getters just
 * return the parsed values.
 */
package com.netease.nimlib.sdk.avsignalling.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A member of a channel.
 */
public class MemberInfo implements Serializable {
    private final String accountId;
    private final long uid;
    private final long createTimestamp;
    private final long expireTimestamp;

    /**
     * Reads "accid", "uid", "createTime" and "expireTime"; throws when one is missing.
     */
    public MemberInfo(JSONObject json) throws JSONException {
        // getString and getLong throw JSONException on a missing key or a value that can't be
        // converted, so a partly filled member is never built.
        accountId = json.getString("accid");
        uid = json.getLong("uid");
        createTimestamp = json.getLong("createTime");
        expireTimestamp = json.getLong("expireTime");
    }

    public String getAccountId() {
        return accountId;
    }

    public long getUid() {
        return uid;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    @Override
    public String toString() {
        // Prints account and uid, such as alice/42, without the timestamps.
        return accountId + "/" + uid;
    }
}
