package unnamed;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

/**
 * Stand-in for the deep-link analytics SDK session (the SDK can't be had here): a session reads
 * the link the app was opened with and hands its query parameters to the callback, with
 * "~feature", "~channel", "~campaign" and "$deeplink_path" taken from "feature", "channel",
 * "campaign" and the link's path.
 */
public class AnalyticsInitializer {

    public interface AnalyticsCallback {
        void onInitFinished(JSONObject content, AnalyticsError error);
    }

    public static AnalyticsInitializer instance;
    public JSONObject lastParams = new JSONObject();
    public String identity;

    public static synchronized AnalyticsInitializer getInstance() {
        if (instance == null) {
            instance = new AnalyticsInitializer();
        }
        return instance;
    }

    public static Builder init(Activity activity) {
        return new Builder();
    }

    /** Forgets the link data of the signed-out user. */
    public void reset() {
        lastParams = new JSONObject();
    }

    /** The signed-in user the session's link data belongs to. */
    public void setIdentity(String userId) {
        identity = userId;
    }

    public static class Builder {
        public AnalyticsCallback callback;
        public Uri data;

        public Builder withCallback(AnalyticsCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void start() {
            JSONObject params = new JSONObject();
            try {
                if (data != null) {
                    for (String key : data.getQueryParameterNames()) {
                        params.put(key, data.getQueryParameter(key));
                    }
                    params.put("~feature", params.optString("feature"));
                    params.put("~channel", params.optString("channel"));
                    params.put("~campaign", params.optString("campaign"));
                    params.put("$deeplink_path", data.getPath() == null ? "" : data.getPath());
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
            if (data != null) {
                getInstance().lastParams = params;
            }
            if (callback != null) {
                callback.onInitFinished(getInstance().lastParams, null);
            }
        }

        /** Re-reads the session's last link, as when the app comes back to the front. */
        public void startWithoutUri() {
            data = null;
            start();
        }
    }
}
