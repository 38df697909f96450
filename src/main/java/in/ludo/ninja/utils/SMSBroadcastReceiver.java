/*
 * Listens for SMS Retriever broadcasts, pulls the first standalone six-digit number from the
 * message and hands it to the listener set through setSmsListener.
 */
package in.ludo.ninja.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS the SMS Retriever hands over and passes the 6-digit OTP in it to the listener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    public interface SmsListener {
        void onOtpReceived(String otp);
    }

    public SmsListener smsListener;

    public void setSmsListener(SmsListener smsListener) {
        this.smsListener = smsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions and intents without extras are ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        String message = intent.getExtras().getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        // With no listener set, the message is dropped.
        if (message == null || smsListener == null) {
            return;
        }
        // The \b boundaries need an exact six-digit run: "Your OTP is 482913." yields 482913, but
        // 1234567 has no match. If there are several, the first wins.
        Matcher matcher = Pattern.compile("\\b(\\d{6})\\b").matcher(message);
        if (matcher.find()) {
            smsListener.onOtpReceived(matcher.group(1));
        }
    }
}
