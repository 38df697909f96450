/*
 * Handles the response to the Google token refresh sent by ServiceInterceptor.googleRefreshToken.
 * It stores the new access token and expiry in SessionManager, or logs the user out when the
 * server reports an error. Both callbacks clear ServiceGenerator's refreshing flag, which releases
 * the thread waiting in ServiceInterceptor.refreshAndWait.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoogleRefreshCallback implements Callback<ApiResponse> {

    private final ServiceInterceptor serviceInterceptor;

    public GoogleRefreshCallback(ServiceInterceptor serviceInterceptor) {
        this.serviceInterceptor = serviceInterceptor;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Non-200 responses, and a body with success false and no error field, change no session
        // state but still clear the flag below.
        if(response.isSuccessful() && response.code() == 200 && response.body() != null){
            if (response.body().response.get("success").getAsBoolean()){
                // validity is added to the current time in milliseconds, so a validity of 60000
                // sets the expiry one minute ahead.
                SessionManager.getInstance().tokenExpiry =  System.currentTimeMillis() + response.body().response.get("validity").getAsLong();
                SessionManager.getInstance().accessToken = response.body().response.get("accessToken").getAsString();
                Logger.info("Refresh token succeed");
            }else if(response.body().response.has("error")){
                serviceInterceptor.logoutUser();
                serviceInterceptor.showToast(response.body().response.get("error").getAsString());
                Logger.info("Refresh token failed "+response.body().toString());
            }
        }
        ServiceGenerator.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        ServiceGenerator.setRefreshing(false);
        Logger.info("Refresh token failed "+t.toString());
    }

}
