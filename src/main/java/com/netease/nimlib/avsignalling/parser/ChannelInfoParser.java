/*
 * Turns a decoded packet Property into signalling models: channel base fields into a
 * MutableChannelInfo, and the JSON member list at tag 18 into MemberInfo objects.
 */
package com.netease.nimlib.avsignalling.parser;

import android.text.TextUtils;

import com.netease.nimlib.avsignalling.model.MutableChannelInfo;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelInfoParser {

    private static final String TAG = "SignallingHelper";

    /**
     * Reads tags 1 to 7 only, so the channel status at tag 8 is not set here; the integer at tag 1
     * is mapped to a ChannelType through retrieveType.
     */
    public static MutableChannelInfo parseChannelInfo(Property cursor) {
        int channelTypeOrdinal = cursor.getInteger(1);
        String name = cursor.getString(2);
        String id = cursor.getString(3);
        String ext = cursor.getString(7);
        long createdTs = cursor.getLong(4);
        long expireTs = cursor.getLong(5);
        String creator = cursor.getString(6);

        MutableChannelInfo info = new MutableChannelInfo();
        info.setChannelType(ChannelType.retrieveType(channelTypeOrdinal));
        info.setChannelName(name);
        info.setChannelId(id);
        info.setChannelExt(ext);
        info.setCreateTimestamp(createdTs);
        info.setExpireTimestamp(expireTs);
        info.setCreatorId(creator);
        return info;
    }

    /**
     * Returns null for a missing or empty string, and also when the text is not a JSON array at
     * all, because result is created only after the array parses. Callers must therefore handle
     * null as well as a partial list.
     */
    public static ArrayList<MemberInfo> parseMembers(Property cursor) {
        String membersJson = cursor.getString(18);

        if (TextUtils.isEmpty(membersJson)) {
            return null;
        }

        ArrayList<MemberInfo> result = null;

        try {
            JSONArray jsonArray = new JSONArray(membersJson);
            int count = jsonArray.length();

            result = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                MemberInfo info = new MemberInfo(obj);
                result.add(info);
            }
        } catch (JSONException e) {
            // members parsed before a failing element are kept
            e.printStackTrace();
            NimLog.error(TAG, "create members from json = " + membersJson + " , e = " + e);
        }

        return result;
    }
}
