package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONObject;

/**
 * Reads the device's advertising id off the main thread (when the config asks for it), saves it
 * and tells the server (updateGAId).
 */
public class AdIdFetcher extends Thread {

    public final Context context;

    public AdIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && !isInterrupted()) {
                PreferenceManagerApp.putString("advertisingId", info.getId());
                JSONObject json = new JSONObject();
                json.put("gaId", info.getId());
                RestClient.updateGaId(json);
            }
        } catch (Exception e) {
            Logger.info("Advertising id not available: " + e.getMessage());
        }
    }
}
