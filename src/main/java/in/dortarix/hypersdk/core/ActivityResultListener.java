/*
 * Callback contract adding activity-result handling to lifecycle listening.
 */
package in.dortarix.hypersdk.core;

import android.content.Intent;

public interface ActivityResultListener extends LifecycleListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
