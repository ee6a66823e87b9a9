package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call record: its id, how it ended, the call's type, caller, callee and time.
 */
public final class AVChatRecordItem {
    private long id;
    private AVChatRecordState state;
    private int type;
    private String from;
    private String to;
    private long time;

    /**
     * Reads the record's JSON ("id", "state", "type", "from", "to", "time"); null when it does not
     * parse or lacks one of them.
     */
    public static AVChatRecordItem parse(String json) {
        // A missing key or a wrongly typed value throws JSONException, so parse returns either a
        // complete item or null, never a half-filled one.
        try {
            JSONObject object = new JSONObject(json);
            AVChatRecordItem item = new AVChatRecordItem();
            item.id = object.getLong("id");
            // The state comes in as an int and is kept as the enum that statusOfValue maps it to.
            item.state = AVChatRecordState.statusOfValue(object.getInt("state"));
            item.type = object.getInt("type");
            item.from = object.getString("from");
            item.to = object.getString("to");
            item.time = object.getLong("time");
            return item;
        } catch (JSONException e) {
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public AVChatRecordState getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getTime() {
        return time;
    }
}
