package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: inflates the layout named by getLayoutId() and offers the navigation helpers
 * the screens share.
 */
public abstract class BaseActivityCompat extends AppCompatActivity {

    /** The screen's layout; 0 means the screen sets its own content. */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    /** Starts the screen; finishCurrent also closes this one. */
    public void openActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    public void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** Closes this screen and returns to the one below. */
    public void navigateBack() {
        finish();
    }

    /** Opens the home screen, closing this one. */
    public void openDashboard() {
        openActivity(new Intent(this, Dashboard.class), true);
    }

    /**
     * Checks the app-usage (usage stats) permission and reports it (UPDATE_PERMISSION_USAGE_STATS
     * {status}); when it is missing and prompt is set, opens the system screen that grants it.
     */
    public void requestUsagePermission(boolean prompt) {
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) getSystemService(APP_OPS_SERVICE);
        boolean granted = appOps != null && appOps.checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), getPackageName()) == android.app.AppOpsManager.MODE_ALLOWED;
        if (!granted && prompt) {
            try {
                startActivity(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));
            } catch (Exception e) {
                unnamed.Logger.logError(e);
            }
            return;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            json.put("status", granted ? "APPROVED" : "DENIED");
            unnamed.RequestSender.send(json, "UPDATE_PERMISSION_USAGE_STATS");
        } catch (Exception e) {
            unnamed.Logger.logError(e);
        }
    }

    /** Asks the user for their address (payments need it), starting from the given state. */
    public void requestUserAddress(String state, unnamed.AddressDialog.Callback callback) {
        new unnamed.AddressDialog(this, state, callback).show();
    }

    /** Called when the login state changes; screens that follow it override this. */
    public void onLoginStateChanged(boolean status) {
    }

    /** The answer to a permission asked for with PermissionHelper; screens that ask override it. */
    public void onPermissionResult(boolean granted) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED);
    }

    /** Marks the logged-in user's analytics profile as a user of the production app. */
    public void sendProdEnvEvent() {
        java.util.HashMap<String, Object> profile = new java.util.HashMap<>();
        profile.put("env", "prod");
        unnamed.AnalyticsManager.getInstance().getTracker(this).pushProfile(profile);
    }

    public void logDebug(String message) {
        Log.d(getClass().getSimpleName(), message);
    }
}
