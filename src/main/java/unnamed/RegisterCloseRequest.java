/*
 * Builds a POST server request reporting a session close, with device fingerprint, identity and
 * session ids, plus link click id, content discovery data and app version when present. A JSON
 * failure prints the trace and sets constructError instead of post data.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCloseRequest extends ServerRequest {
    public RegisterCloseRequest(Context context) {
        super(context, RequestPath.RegisterClose.getPath());
        JSONObject jSONObj = new JSONObject();

        try {
            jSONObj.put(RequestKey.DeviceFingerprintID.getKey(), prefHelper.getDeviceFingerprintId());
            jSONObj.put(RequestKey.IdentityID.getKey(), prefHelper.getIdentityId());
            jSONObj.put(RequestKey.SessionID.getKey(), prefHelper.getSessionId());
            // The link click id is sent only when it differs from the bnc_no_value sentinel.
            if (!prefHelper.getLinkClickId().equals("bnc_no_value")) {
                jSONObj.put(RequestKey.LinkClickID.getKey(), prefHelper.getLinkClickId());
            }
            // Add content discovery information can get from the referring mapping if any
            JSONObject contentDiscoveryMetaData = ContentDiscoveryManager.getInstance().getContentDiscoveryData(context);
            if(contentDiscoveryMetaData != null) {
                jSONObj.put(RequestKey.ContentDiscovery.getKey(), contentDiscoveryMetaData);
            }

            if (VersionHolder.getInstance() != null) {
                // App version is added only when a VersionHolder instance exists.
                jSONObj.put(RequestKey.AppVersion.getKey(), VersionHolder.getInstance().getAppVersion());
            }

            setPostData(jSONObj);
        } catch (JSONException ex) {
            ex.printStackTrace();
            constructError = true;
        }
    }

    @Override public void onRequestSucceeded(ServerResponse resp, AnalyticsInitializer initializer) {
        // Resetting to the sentinel keeps this link click id out of later close requests.
        prefHelper.setLinkClickId("bnc_no_value");
    }

    @Override
    public void onRequestError(int statusCode, String requestFailReason) {}

    @Override
    public void clearCallbacks() {}

    @Override
    public boolean isGetRequest() { return false; }

    @Override
    public boolean isSkipped() { return false; }

    /**
     * Takes a ready path and post data, skipping the field collection above.
     */
    public RegisterCloseRequest(String requestPath, JSONObject post, Context context) {
        super(requestPath, post, context);
    }
}
