package unnamed;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONObject;

/**
 * The stored login (SP) reply of the signed-in user. Storing a reply also keeps the user's id,
 * name, email, picture, phone number and tokens in the preferences, and the picture, the REST
 * access token and its expiry in the session.
 */
public class UserStore {

    public String userData;

    public void setUserData(String userData) {
        this.userData = userData;
        JSONObject data = getData();
        if (data == null) {
            return;
        }
        PreferenceManagerApp.setUserId(data.optString("uid", PreferenceManagerApp.getSavedUserId()));
        PreferenceManagerApp.setUserName(data.optString("un", PreferenceManagerApp.getUserName()));
        PreferenceManagerApp.setUserEmail(data.optString("ue", PreferenceManagerApp.getUserEmail()));
        PreferenceManagerApp.setProfilePic(data.optString("pp", PreferenceManagerApp.getProfilePic()));
        SessionManager.getInstance().profilePicUrl = PreferenceManagerApp.getProfilePic();
        PreferenceManagerApp.setSignupPhoneNumber(data.optString("signupPhoneNumber", PreferenceManagerApp.getSignupPhoneNumber()));
        PreferenceManagerApp.setRefreshToken(data.optString("refreshToken", PreferenceManagerApp.getRefreshToken()));
        if (data.has("lastAccessToken")) {
            PreferenceManagerApp.setLastAccessToken(data.optString("lastAccessToken"));
            SessionManager.getInstance().accessToken = data.optString("lastAccessToken");
            // validity is the token's lifetime in ms; 0 leaves the expiry unknown.
            long validity = data.optLong("validity");
            SessionManager.getInstance().tokenExpiry = validity > 0 ? System.currentTimeMillis() + validity : 0;
        }
    }

    /** The whole stored reply, or null when none is stored or it does not parse. */
    public JSONObject getJson() {
        try {
            return userData == null ? null : new JSONObject(userData);
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
    }

    /** The reply's "data" object, or null. */
    public JSONObject getData() {
        JSONObject json = getJson();
        return json == null ? null : json.optJSONObject("data");
    }
}
