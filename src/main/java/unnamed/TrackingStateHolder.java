/*
 * Holds whether tracking is enabled, as read from the bnc_tracking_state shared preference.
 */
package unnamed;

import android.content.Context;

public class TrackingStateHolder {

    public boolean trackingEnabled;

    public TrackingStateHolder(Context context) {
        // The true set here is replaced by the stored value as soon as loadTrackingState returns.
        trackingEnabled = true;
        loadTrackingState(context);
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void loadTrackingState(Context context) {
        trackingEnabled = SharedPrefsHelper.getInstance(context).getBoolean("bnc_tracking_state");
    }
}
