/*
 * Sets up the SDK through SdkInitializer with an app key and secret each time the application
 * process starts.
 */
package in.ludo.ninja.utils;

import androidx.multidex.MultiDexApplication;

import unnamed.SdkInitializer;

public class CommonApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this, "YOUR_APP_KEY", "YOUR_APP_SECRET");
    }
}
