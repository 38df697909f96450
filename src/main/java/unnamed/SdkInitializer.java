package unnamed;

import android.app.Application;

import in.dortarix.hypersdk.core.DortarixServices;

/** Starts the payment SDK once per process with the app's key and secret. */
public class SdkInitializer {
    public static void init(Application application, String appKey, String appSecret) {
        DortarixServices.init(application, appKey, appSecret);
    }
}
