/*
 * Handles the response to the phone token refresh sent by ServiceInterceptor.phoneRefreshToken. It
 * mirrors GoogleRefreshCallback but also saves the new access token to preferences. Either outcome
 * clears ServiceGenerator's refreshing flag, so the thread in ServiceInterceptor.refreshAndWait
 * can continue.
 */
package unnamed;

import in.ludo.ninja.utils.PreferenceManagerApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneRefreshCallback implements Callback<ApiResponse> {

    private final ServiceInterceptor serviceInterceptor;

    public PhoneRefreshCallback(ServiceInterceptor serviceInterceptor) {
        this.serviceInterceptor = serviceInterceptor;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if(response.isSuccessful() && response.code() == 200 && response.body() != null){
            if (response.body().response.get("success").getAsBoolean()){
                SessionManager.getInstance().tokenExpiry = System.currentTimeMillis() + response.body().response.get("validity").getAsLong();
                SessionManager.getInstance().accessToken = response.body().response.get("accessToken").getAsString();
                Logger.info("Phone Refresh token succeed");
                // Saved so that the next phone refresh sends it as accessToken through
                // getLastAccessToken.
                PreferenceManagerApp.setLastAccessToken(SessionManager.getInstance().accessToken);
            }else if(response.body().response.has("error")){
                // A body with an error logs the user out; success false without an error field
                // changes no session state.
                serviceInterceptor.logoutUser();
                serviceInterceptor.showToast(response.body().response.get("error").getAsString());
                Logger.info("Phone Refresh token failed "+response.body().toString());
            }
        }
        ServiceGenerator.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A network failure keeps the old token in place and only clears the flag.
        ServiceGenerator.setRefreshing(false);
        Logger.info("Phone Refresh token failed "+t.toString());


    }
}
