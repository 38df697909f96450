package unnamed;

import android.content.Context;

/**
 * Stand-in for the Cashfree SDK's payment parameters (the SDK can't be had here): the order the
 * launcher hands to the checkout activities, which read it from here rather than from extras.
 */
public class PaymentParams {

    public final MapParamStore store = new MapParamStore();
    /** The app the order is paid from; set when the launcher has checked the order. */
    public Context context;

    public void setParam(String key, String value) {
        store.values.put(key, String.valueOf(value));
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
