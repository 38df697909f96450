package com.google.android.gms.auth.api.phone;

import android.content.Context;

/**
 * Stand-in for com.google.android.gms.auth.api.phone.SmsRetriever (Google Play services, not
 * available here). An SMS for the app arrives as the SMS_RETRIEVED_ACTION broadcast with its text
 * under EXTRA_SMS_MESSAGE.
 */
public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
