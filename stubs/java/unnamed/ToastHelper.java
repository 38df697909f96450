package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the Cashfree SDK's toast helper (the SDK can't be had here). */
public class ToastHelper {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
