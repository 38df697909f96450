/*
 * Receives Xiaomi push pass-through messages and hands the ones that come from CleverTap to
 * CleverTap for display. Every other callback only calls the base receiver.
 */
package in.ludo.ninja.utils;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.Utils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONException;

import unnamed.NotificationHelper;
import unnamed.Logger;

public class MIPushReceiver extends PushMessageReceiver {

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        try {
            NotificationHelper notificationHelper = new NotificationHelper(context);
            // The message content is parsed into a Bundle. Content that is not valid JSON throws
            // JSONException, which is logged, and nothing is shown.
            Bundle extras = Utils.stringToBundle(message.getContent());
            CleverTapAPI.NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);
            // Messages that CleverTap does not recognise as its own are dropped without a
            // notification.
            if (info.fromCleverTap)
            {
                // The bundle is marked with this extra before CleverTap builds and posts the
                // notification from it.
                extras.putString("notification", "UsingCleverTap");
                CleverTapAPI.createNotification(context, extras);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.logError(e);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
    }

}
