/*
 * Adds fixed app headers and the session access token to most requests passing through the shared
 * client. It refreshes the token when it has expired or when the server answers 401. A refresh
 * sets ServiceGenerator's refreshing flag and starts an asynchronous phone or Google refresh,
 * chosen by the saved login type. The calling thread then spins until PhoneRefreshCallback,
 * GoogleRefreshCallback, the cancel listener or handleSignInFailure clears the flag. The Google
 * path takes two steps: a silent sign-in, whose GoogleSignInCompleteListener then calls
 * googleRefreshToken with the returned ID token.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.R;
import in.ludo.ninja.utils.PreferenceManagerApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

@Instrumented
public final class ServiceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The whole interception holds this instance's lock, including any refresh wait and the
        // network call itself, so requests through this interceptor pass one at a time.
        synchronized (this) {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();
            builder.header("Accept", "*/*");
            builder.header("Platform", "android");
            builder.header("Version", String.valueOf(AppUtils.VERSION_CODE));
            builder.header("Package-Name", "in.ludo.ninjagold");
            builder.header("Content-Type", "application/json");
            // Refresh and signup-OTP calls go out unchanged, without the headers set above, and
            // never trigger a refresh.
            if (originalRequest.url().toString().equals(ApiConfig.getBaseUrl() + "/v1.0/refreshToken") ||
                    originalRequest.url().toString().equals(ApiConfig.getBaseUrl() + "/v1.0/user/requestSignupOtp")) {
                return chain.proceed(originalRequest);
            } else {
                // An expiry of 0 skips this early refresh. Otherwise, with say expiry 1000 and now
                // 1500, the token is refreshed before sending.
                if (SessionManager.getInstance().tokenExpiry != 0 && SessionManager.getInstance().tokenExpiry < System.currentTimeMillis()) {
                    Log.d("ServiceGenerator", "intercept: token expired " + SessionManager.getInstance().tokenExpiry + " : " + System.currentTimeMillis());
                    refreshAndWait();
                }
                // Read after any refresh above, so the newest token is attached.
                String authToken = SessionManager.getInstance().accessToken;
                if (authToken != null) {
                    Log.d("ServiceGenerator", "intercept: access token present");
                    addAuthHeader(builder, authToken);
                    Response response = chain.proceed(builder.build());
                    // A 401 triggers one refresh. The request is resent only when a non-null token
                    // different from the rejected one has arrived; otherwise the 401 response
                    // itself is returned.
                    if (response.code() == 401) {
                        refreshAndWait();
                        String newToken = SessionManager.getInstance().accessToken;
                        if (newToken != null && !authToken.equals(newToken)) {
                            // The rejected response is closed before the request goes out again,
                            // releasing its body.
                            response.close();
                            Request newRequest = builder
                                    .header("Authorization", newToken)
                                    .build();
                            return chain.proceed(newRequest);
                        }
                    }
                    return response;
                } else {
                    // With no token the user is logged out, yet the original request is still
                    // sent, without the headers added above.
                    logoutUser();
                    return chain.proceed(originalRequest);
                }
            }
        }
    }

    /**
     * Blocks the caller until the flag set by refreshToken is cleared. Only callbacks clear it, so
     * every refresh outcome must call setRefreshing(false) or this loop never ends.
     */
    public final boolean refreshAndWait() {
        refreshToken();
        // Spin until a refresh callback clears the flag
        while(ServiceGenerator.isRefreshing()){

        }
        return ServiceGenerator.isRefreshing();
    }


    public final void refreshToken(){
        // Set before the asynchronous request starts, so the wait loop cannot see false before a
        // callback has run.
        ServiceGenerator.setRefreshing(true);
        if(PreferenceManagerApp.getLoginType().equals("phone")){
            phoneRefreshToken();
        }else if(PreferenceManagerApp.getLoginType().equals("google")) {
            googleSilentSignIn();
        }else{
            // Other login types have no refresh, and nothing else would clear the flag.
            ServiceGenerator.setRefreshing(false);
        }
        Log.d("ServiceGenerator", "refreshToken: refreshing token");
    }

    /**
     * GoogleSignInCompleteListener gets the outcome (a failure retries or logs out, by status
     * code), and cancellation logs the user out.
     */
    public final void googleSilentSignIn() {
        Logger.info("Silent Signin running for Google from Service Generator");
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(PreferenceManagerApp.getAppContext().getResources().getString(R.string.server_client_id))
                .requestEmail()
                .build();

        Task<GoogleSignInAccount> task = GoogleSignIn.getClient(
                PreferenceManagerApp.getAppContext(), googleSignInOptions).silentSignIn();
        task.addOnCompleteListener(new GoogleSignInCompleteListener(this));
        task.addOnFailureListener(new GoogleSignInFailureListener(this));
        // After a cancellation no refresh follows, so this listener logs out and clears the flag
        // itself.
        task.addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                SessionManager.getInstance().connectionManager.logout();
                ServiceGenerator.setRefreshing(false);
                Logger.logError(new Exception("Silent SignIn Cancelled for Google from Service Generator"));
            }
        });
    }

    public final void logoutUser(){
        Log.d("ServiceGenerator", "logout: Trying logging out from service generator");
        SessionManager.getInstance().connectionManager.logout();
    }

    public final void addAuthHeader(Request.Builder builder, String authToken) {
        if (authToken != null) {
            builder.header("Authorization", authToken);
        }
    }

    /**
     * Any other status code shows a toast and starts another silent sign-in, leaving the flag set
     * so refreshAndWait keeps waiting across retries.
     */
    public final void handleSignInFailure(int errorCode){
        // These status codes end the session instead of retrying the sign-in
        if (errorCode == 4 ||
                errorCode == 7 ||
                errorCode == 8) {
            logoutUser();
            // No refresh is coming, so the request waiting in refreshAndWait may go on.
            ServiceGenerator.setRefreshing(false);
        } else {
            Toast.makeText(PreferenceManagerApp.getAppContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            googleSilentSignIn();
        }
    }

    public final void showToast(String message){
        Toast.makeText(PreferenceManagerApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public final void phoneRefreshToken(){
        ApiRequest apiRequest = new ApiRequest();
        try {
            // The payload uses the saved refresh token and the access token last stored by
            // PhoneRefreshCallback.
            apiRequest.addProperty("deviceType", "android");
            apiRequest.addProperty("deviceId",PreferenceManagerApp.getMacId());
            apiRequest.addProperty("loginType", "phone");
            apiRequest.addProperty("refreshToken", PreferenceManagerApp.getRefreshToken());
            apiRequest.addProperty("accessToken", PreferenceManagerApp.getLastAccessToken());
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        // The plain builder's Retrofit does not use the shared client with this interceptor.
        // Through that client, the refresh call would block on the lock held by the spinning
        // caller, and the flag would never clear.
        Retrofit phoneClientRetrofit = ServiceGenerator.getPlainRetrofitBuilder().build();
        TokenService tokenPhoneService = phoneClientRetrofit.create(TokenService.class);

        Log.d("ServiceGenerator", "requestPhoneRefreshToken: sending refresh request");
        // enqueue returns at once; PhoneRefreshCallback later stores the token and clears the
        // flag.
        tokenPhoneService.refresh(apiRequest).enqueue(new PhoneRefreshCallback(this));

    }

    public final void googleRefreshToken(String idToken){
        ApiRequest apiRequest = new ApiRequest();
        try {
            apiRequest.addProperty("authProvider", "google");
            apiRequest.addProperty("deviceType", "android");
            apiRequest.addProperty("idToken", idToken);
            apiRequest.addProperty("deviceId",PreferenceManagerApp.getMacId());
            apiRequest.addProperty("loginType", PreferenceManagerApp.getLoginType());
            apiRequest.addProperty("accessToken", PreferenceManagerApp.getLastAccessToken());
        } catch (JsonIOException e) {
            e.printStackTrace();
        }

        // Uses the same plain builder as the phone path, for the same lock reason, and builds a
        // new Retrofit for each refresh.
        Retrofit googleClientRetrofit = ServiceGenerator.getPlainRetrofitBuilder().build();
        TokenService tokenGoogleService = googleClientRetrofit.create(TokenService.class);

        Log.d("ServiceGenerator", "requestRefreshToken: sending refresh request");
        tokenGoogleService.refresh(apiRequest).enqueue(new GoogleRefreshCallback(this));

    }
}
