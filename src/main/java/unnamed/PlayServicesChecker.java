package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Checks that Google Play services is usable before the app goes on.
 */
public class PlayServicesChecker {

    public interface PlayServicesCallback {
        void onReady();

        /** intent: the store page of Play services, where the user can install or update it. */
        void onFailure(int errorCode, Intent intent);
    }

    public static void check(Activity activity, PlayServicesCallback callback) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            callback.onReady();
        } else {
            callback.onFailure(result, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
        }
    }
}
