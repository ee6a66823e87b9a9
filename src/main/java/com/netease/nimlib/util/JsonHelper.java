package com.netease.nimlib.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public final class JsonHelper {

    /**
     * The top-level entries of a JSON object; null when the text is empty or not an object.
     */
    public static HashMap<String, Object> parseMap(String json) {
        // Both null and "" give null before any parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, Object> map = new HashMap<>();
            // Values are kept as org.json gives them, so nested objects stay JSONObject or
            // JSONArray, not maps.
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
