package com.clevertap.android.sdk;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Stand-in for CleverTap's Utils: a JSON object's top-level keys as Bundle strings. */
public class Utils {

    public static Bundle stringToBundle(String content) throws JSONException {
        Bundle bundle = new Bundle();
        if (content == null) {
            return bundle;
        }
        JSONObject json = new JSONObject(content);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}
