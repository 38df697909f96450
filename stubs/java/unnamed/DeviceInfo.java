package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the event tracker's device description (tracking library internals, not available
 * here): the device model and the app package it was read for.
 */
public final class DeviceInfo {
    public final String model;
    public final String packageName;

    private DeviceInfo(String model, String packageName) {
        this.model = model;
        this.packageName = packageName;
    }

    public static DeviceInfo of(Context context) {
        return new DeviceInfo(Build.MODEL, context.getPackageName());
    }
}
