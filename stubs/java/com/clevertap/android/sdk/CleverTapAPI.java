package com.clevertap.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the CleverTap analytics SDK (its service can't be reached here): events, profile
 * updates and the push token are kept in memory for this process instead of being uploaded.
 */
public class CleverTapAPI {

    public static CleverTapAPI instance;

    public final List<String> events = new ArrayList<>();
    public final Map<String, Object> profile = new HashMap<>();
    public String fcmToken;
    public String xiaomiRegId;
    public final String cleverTapId = java.util.UUID.randomUUID().toString();

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public void pushEvent(String eventName) {
        events.add(eventName);
    }

    public void pushEvent(String eventName, Map<String, Object> properties) {
        events.add(eventName);
    }

    /** A login switches the stored profile to the given user's. */
    public void onUserLogin(Map<String, Object> values) {
        profile.clear();
        profile.putAll(values);
    }

    public void pushProfile(Map<String, Object> values) {
        profile.putAll(values);
    }

    public void pushFcmRegistrationId(String token, boolean register) {
        fcmToken = register ? token : null;
    }

    public void pushXiaomiRegistrationId(String regId, boolean register) {
        xiaomiRegId = register ? regId : null;
    }

    /** Push payloads CleverTap was asked to render (the stand-in keeps them instead of showing them). */
    public static final List<android.os.Bundle> renderedNotifications = new ArrayList<>();

    public static class NotificationInfo {
        public final boolean fromCleverTap;

        public NotificationInfo(boolean fromCleverTap) {
            this.fromCleverTap = fromCleverTap;
        }
    }

    /** CleverTap's own pushes carry the wzrk_pn key. */
    public static NotificationInfo getNotificationInfo(android.os.Bundle extras) {
        return new NotificationInfo(extras != null && extras.containsKey("wzrk_pn"));
    }

    public static void createNotification(Context context, android.os.Bundle extras) {
        renderedNotifications.add(extras);
    }

    /** This install's CleverTap id (made once per process by the stand-in). */
    public String getCleverTapID() {
        return cleverTapId;
    }
}
