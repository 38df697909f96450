package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (Google Play services,
 * not available here): starting the retriever always succeeds; nothing here reads SMS, a test
 * sends the SMS_RETRIEVED broadcast itself.
 */
public class SmsRetrieverClient {

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
