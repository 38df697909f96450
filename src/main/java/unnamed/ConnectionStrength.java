/*
 * Returns "NONE" when there is no connected active network. On Wi-Fi with connection info
 * available, it returns the signal level. Otherwise it returns the network's type and subtype
 * names.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Describes the active network for the logs: its type and, on Wi-Fi, the signal level (0-4).
 */
public class ConnectionStrength {

    public static String getStrength(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                // calculateSignalLevel maps the RSSI into 5 buckets from 0 to 4, so a strong
                // signal reads as "WIFI level 4/4".
                return "WIFI level " + WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5) + "/4";
            }
        }
        // Reached for mobile networks, and for Wi-Fi when there is no WifiManager or no connection
        // info.
        return info.getTypeName() + " " + info.getSubtypeName();
    }
}
