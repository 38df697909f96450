package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

/** Stand-in for the Dortarix SDK's interpolator factory (the SDK can't be had here): an ease-in-out curve for any code. */
public class InterpolatorFactory {

    public static TimeInterpolator create(int type) {
        return new AccelerateDecelerateInterpolator();
    }
}
