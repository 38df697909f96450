package com.google.android.youtube.player.internal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import java.security.MessageDigest;

/**
 * Stand-in for the YouTube player library's service helpers (the library and the YouTube app are
 * not available here). The player UI lives in the YouTube app, so c() fails with a when it can't
 * be loaded; getSignature gives the SHA-1 of an app's signing certificate.
 */
public final class w {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private w() {
    }

    /** Loads the player UI from the YouTube app; here that app's code can never be loaded. */
    public static <T> T c(Activity activity, Object playerHandle, boolean fullscreen) throws a {
        try {
            activity.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new a("YouTube app not installed", e);
        }
        throw new a("Can't load the YouTube app's player code", null);
    }

    /** SHA-1 of the app's first signing certificate as lower-case hex, or null if it has none. */
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The player could not be created. */
    public static class a extends Exception {
        public a(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
