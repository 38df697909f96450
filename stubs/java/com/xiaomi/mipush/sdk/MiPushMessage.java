package com.xiaomi.mipush.sdk;

/** Stand-in for Xiaomi's push message: only its content text. */
public class MiPushMessage {

    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
