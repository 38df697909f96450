package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's RemoteMessage: a data map, the sender and an optional notification block. */
public class RemoteMessage {

    public final String from;
    public final Map<String, String> data;
    public final Notification notification;

    RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification block; null for data-only messages. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        public final String title;
        public final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        public final String to;
        public final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            this.to = to;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            // Here the recipient given to the Builder becomes the message's sender, so getFrom()
            // on a built message returns that recipient; in Firebase, getFrom() reads a separate
            // sender field, not the recipient.
            return new RemoteMessage(to, new HashMap<>(data), null);
        }
    }
}
