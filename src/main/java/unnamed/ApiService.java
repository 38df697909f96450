/*
 * Retrofit interface that declares the app's REST calls. Each method returns a `Call` that the
 * caller runs synchronously or enqueues, and most calls return an `ApiResponse`. POST methods send
 * an `ApiRequest` (`saveApps` sends an `AppsRequest`) as the JSON body, while GET methods take no
 * body. `getNudge` is the only method that adds a query parameter. The calls fall into groups for
 * user account and OTP, misc and notifications, wallet, payment, play-with-friends, tournament,
 * reward and helpdesk.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path begins with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path segments the base URL carries.
 */
public interface ApiService {

    @POST("/v1.0/user/requestOtp")
    Call<ApiResponse> requestOtp(@Body ApiRequest request);

    @POST("/v1.0/user/redeemReferralCode")
    Call<ApiResponse> redeemReferralCode(@Body ApiRequest request);

    @POST("/v1.0/user/verifyOtp")
    Call<ApiResponse> verifyOtp(@Body ApiRequest request);

    @POST("/v1.0/user/resetName")
    Call<ApiResponse> resetName(@Body ApiRequest request);

    @POST("/v1.0/user/resetLanguageAndName")
    Call<ApiResponse> resetLanguageAndName(@Body ApiRequest request);

    @POST("/v1.0/user/changeLanguagePreference")
    Call<ApiResponse> changeLanguagePreference(@Body ApiRequest request);

    /**
     * GET calls without parameters rely on headers or interceptors set on the client for any user
     * identity.
     */
    @GET("/v1.0/user/getUserDetails")
    Call<ApiResponse> getUserDetails();

    @GET("/v1.0/misc/clearAllNotifications")
    Call<ApiResponse> clearAllNotifications();

    @POST("/v1.0/misc/clearNotification")
    Call<ApiResponse> clearNotification(@Body ApiRequest request);

    @POST("/v1.0/misc/fcmToken")
    Call<ApiResponse> saveFcmToken(@Body ApiRequest request);

    @POST("/v1.0/wallet/getPassbook")
    Call<ApiResponse> getPassbook(@Body ApiRequest request);

    @POST("/v1.0/wallet/getTransaction")
    Call<ApiResponse> getTransaction(@Body ApiRequest request);

    @GET("/v1.0/wallet/getCoinsInfo")
    Call<ApiResponse> getCoinsInfo();

    @GET("/v1.0/misc/getNudge")
    Call<ApiResponse> getNudge(@Query("paramCode") String param);

    /**
     * Unlike `getNudge`, this takes no code and fetches the full set.
     */
    @GET("/v1.0/misc/getNudges")
    Call<ApiResponse> getNudges();

    @POST("/v1.0/payment/getCashFreeToken")
    Call<ApiResponse> getCashFreeToken(@Body ApiRequest request);

    @POST("/v1.0/payment/getPaytmTxnToken")
    Call<ApiResponse> getPaytmTxnToken(@Body ApiRequest request);

    @POST("/v1.0/wallet/withdrawCoins")
    Call<ApiResponse> withdrawCoins(@Body ApiRequest request);

    @POST("/v1.0/user/submitBankDetails")
    Call<ApiResponse> submitBankDetails(@Body ApiRequest request);

    @POST("/v1.0/misc/readNotification")
    Call<ApiResponse> readNotification(@Body ApiRequest request);

    @POST("/v1.0/user/updateGAId")
    Call<ApiResponse> updateGAId(@Body ApiRequest request);

    @GET("/v1.0/misc/getHelpTopics")
    Call<ApiResponse> getHelpTopics();

    @GET("/v1.0/misc/ticker")
    Call<ApiResponse> getTicker();

    @GET("/v1.0/misc/checkForUpdate")
    Call<ApiResponse> checkForUpdate();

    @GET("/v1.0/misc/getBanners")
    Call<ApiResponse> getBanners();

    @GET("/v1.0/misc/getWalletBanners")
    Call<ApiResponse> getWalletBanners();

    @GET("/v1.0/misc/getReferralPolicy")
    Call<ApiResponse> getReferralPolicy();

    @GET("/v1.0/pwf/payoutDistributions")
    Call<ApiResponse> getPayoutDistributions();

    @POST("/v1.0/user/listHelpdeskTickets")
    Call<ApiResponse> listHelpdeskTickets(@Body ApiRequest request);

    @POST("/v1.0/user/getHelpdeskTicket")
    Call<ApiResponse> getHelpdeskTicket(@Body ApiRequest request);

    @POST("/v1.0/user/getHelpdeskTopics")
    Call<ApiResponse> getHelpdeskTopics(@Body ApiRequest request);

    @POST("/v1.0/user/createNewHelpdeskTicket")
    Call<ApiResponse> createNewHelpdeskTicket(@Body ApiRequest request);

    @POST("/v1.0/user/addHelpdeskTicketComment")
    Call<ApiResponse> addHelpdeskTicketComment(@Body ApiRequest request);

    @POST("/v1.0/misc/branchAttributes")
    Call<ApiResponse> branchAttributes(@Body ApiRequest request);

    @POST("/v1.0/pwf/verifyShareCode")
    Call<ApiResponse> verifyShareCode(@Body ApiRequest request);

    @POST("/v1.0/pwf/verifyTableCreation")
    Call<ApiResponse> verifyTableCreation(@Body ApiRequest request);

    @POST("/v1.0/tournament/verifyTournament")
    Call<ApiResponse> verifyTournament(@Body ApiRequest request);

    @POST("/v1.0/user/modifyAppUsagePermission")
    Call<ApiResponse> modifyAppUsagePermission(@Body ApiRequest request);

    @GET("/v1.0/user/kycUrl")
    Call<ApiResponse> getKycUrl();

    @GET("/v1.0/user/acceptTnc")
    Call<ApiResponse> acceptTnc();

    @POST("/v1.0/user/addUpiId")
    Call<ApiResponse> addUpiId(@Body ApiRequest request);

    @POST("/v1.0/user/addAddress")
    Call<ApiResponse> addAddress(@Body ApiRequest request);

    @POST("/v1.0/reward/getCoupons")
    Call<ApiResponse> getCoupons(@Body ApiRequest request);

    @POST("/v1.0/reward/validateCoupon")
    Call<ApiResponse> validateCoupon(@Body ApiRequest request);

    @POST("/v1.0/tournament/listTournaments")
    Call<ApiResponse> listTournaments(@Body ApiRequest request);

    @POST("/v1.0/tournament/getTournamentDetails")
    Call<ApiResponse> getTournamentDetails(@Body ApiRequest request);

    @POST("/v1.0/tournament/registerTournament")
    Call<ApiResponse> registerTournament(@Body ApiRequest request);

    @POST("/v1.0/user/saveApps")
    Call<ApiResponse> saveApps(@Body AppsRequest request);

    @POST("/v1.0/user/getHelpdeskTransactionTopics")
    Call<ApiResponse> getHelpdeskTransactionTopics(@Body ApiRequest request);

    @POST("/v1.0/user/markAppUsagePermission")
    Call<ApiResponse> markAppUsagePermission(@Body ApiRequest request);

    @POST("/v1.0/user/kyc")
    Call<ApiResponse> submitKyc(@Body ApiRequest request);

    @POST("/v1.0/user/requestSignupOtp")
    Call<ApiResponse> requestSignupOtp(@Body ApiRequest request);

    @POST("/v1.0/payment/getMobikwikChecksum")
    Call<ApiResponse> getMobikwikChecksum(@Body ApiRequest request);

    @POST("/v1.0/payment/getPaymentConfig")
    Call<ApiResponse> getPaymentConfig();

    @POST("/v1.0/payment/createDortarixOrder")
    Call<ApiRequest> createDortarixOrder(@Body ApiRequest request);

    @GET("/v1.0/user/completeWalkthrough")
    Call<ApiResponse> completeWalkthrough();
}
