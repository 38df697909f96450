/*
 * Sets a view's tooltip text through the platform method on API 26 and later, and through
 * `TooltipCompat` on older versions.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import androidx.appcompat.widget.TooltipCompat;

public class TooltipHelper {

    public static void setTooltip(View view, CharSequence tooltipText) {
        // Build.VERSION_CODES.O is API 26, the first level with `View.setTooltipText`, so calling
        // it below that level would fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(tooltipText);
        } else {
            TooltipCompat.setTooltipText(view, tooltipText);
        }
    }
}
