/*
 * Receives the outcome of the silent Google sign-in that ServiceInterceptor.googleSilentSignIn
 * starts during a token refresh. The reauth message carries saved profile fields and network info
 * from preferences, plus the referral code from SessionManager. The follow-up googleRefreshToken
 * call leads to GoogleRefreshCallback, which clears the shared refreshing flag. A failed sign-in
 * goes instead to ServiceInterceptor.handleSignInFailure.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * For a signed-in account, sends a reauth message through RequestSender and then requests a new
 * access token with the same ID token.
 */
public class GoogleSignInCompleteListener implements OnCompleteListener<GoogleSignInAccount> {

    private final ServiceInterceptor serviceInterceptor;

    public GoogleSignInCompleteListener(ServiceInterceptor serviceInterceptor) {
        this.serviceInterceptor = serviceInterceptor;
    }

    @Override
    public void onComplete(Task<GoogleSignInAccount> task) {
        try {
            // getResult rethrows the task's ApiException when sign-in failed, which sends control
            // to the catch below.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            JSONObject obj = new JSONObject();
            try {

                // uid is sent only when a user id has been saved; an empty saved id is left out of
                // the message.
                if (PreferenceManagerApp.getSavedUserId().length() > 0)
                    obj.put("uid", PreferenceManagerApp.getSavedUserId());
                obj.put("pp", PreferenceManagerApp.getProfilePic());
                obj.put("un", PreferenceManagerApp.getUserName());
                obj.put("ult", "google");
                obj.put("rfc", SessionManager.getInstance().referralCode);
                obj.put("ue", PreferenceManagerApp.getUserEmail());
                obj.put("googleToken", account.getIdToken());
                obj.put("reauth", true);
                obj.put("connectionInfo", PreferenceManagerApp.getNetworkInfoJson());
                RequestSender.send(obj, "SP");
                // Runs only after the message is sent; a JSONException while building the message
                // skips this token refresh.
                serviceInterceptor.googleRefreshToken(account.getIdToken());
            } catch (JSONException e) {
                Logger.logError(e);
            }

        } catch (ApiException e) {
            Logger.info("Silent Signin Exception in google so retrying from Service Generator");
            // The status code decides between logging out and starting another silent sign-in.
            serviceInterceptor.handleSignInFailure(e.getStatusCode());
            Logger.logError(e);
        }
    }
}
