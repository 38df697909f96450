/*
 * Issues the app's HTTP calls through the Retrofit ApiService and hands each reply to an Android
 * Handler as a Message, so no request method returns a result to its caller. Each request method
 * follows one path: optionally convert a JSONObject with buildRequest, fetch the service from
 * ServiceGenerator, enqueue the Call, and in the callback post a Message whose what code names the
 * request. On a 200 reply with a body, the Message carries the body's response field. On a
 * transport failure it carries a fresh ApiRequest holding success false and the exception text.
 * Other replies are dropped with no Message, except the 401 case in requestSignUpOtp. Messages go
 * to ConnectionManager.eventHandler, which must be set when a reply arrives, except that
 * getUserDetails posts to Dashboard.messageHandler, updateGaId posts nothing, and no two methods
 * share a what code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import in.ludo.ninja.Dashboard;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Annotation read by the New Relic Android agent, whose JSONObjectInstrumentation helper
 * buildRequest also calls. The class keeps no instance state and every method in it is static, so
 * callers use it without creating an instance, and each request is independent of earlier ones.
 */
@Instrumented
public class RestClient {
    /**
     * Single tag for all Log.d output in the class. The messages that follow it name the request,
     * so one logcat filter on this tag shows request replies, status codes and failures in the
     * order they arrive.
     */
    private static final String TAG = "RESTClient";

    /**
     * Sends the parameterless update check and reports the outcome under what code 2728. The
     * method returns as soon as the call is queued, and the reply arrives later through the
     * Handler, so a caller wanting the result must watch for 2728 there. Calling it twice queues
     * two independent calls and can post two 2728 messages, in whichever order the replies come
     * back.
     */
    public static void checkForUpdate() {
        // The service is fetched on every call rather than kept in a field, so each request uses
        // whatever ServiceGenerator returns at the moment of the call.
        ApiService apiService = ServiceGenerator.getApiService();
        // Building the Call sends nothing yet; traffic starts only at enqueue. A Retrofit Call can
        // be enqueued just once, which is why a new Call is built on every invocation instead of
        // being reused.
        Call<ApiResponse> call = apiService.checkForUpdate();
        // enqueue performs the HTTP exchange off the calling thread, and Retrofit then invokes
        // exactly one of onResponse or onFailure for this call. On Android the default callback
        // executor runs them on the main thread.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Retrofit fills body() only for 2xx replies, so a status such as 404 or 500
                // arrives here with a null body and is dropped. The extra code test also drops any
                // 2xx other than 200, for example 201 or 204. In every dropped case no Message is
                // posted, so a listener waiting for 2728 receives neither a success nor a failure
                // message.
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                // Past the guard the body is known to be non-null, so reading its response field
                // cannot fail on a missing body.
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body checkForUpdate" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                // The success Message carries only the response field, not the ApiResponse
                // wrapper, so the status code and the rest of the body never reach the listener.
                // The what value is the only thing on the Message that says which request it
                // answers.
                Message message = new Message();
                // 2728 is shared by this method's success and failure messages and by no other
                // method in the class, so a 2728 message can come only from checkForUpdate.
                message.what = 2728;
                message.obj = apiResponse.response;
                // ConnectionManager.eventHandler is read when the reply arrives, not when
                // checkForUpdate was called, so it must be non-null at that later moment.
                // sendMessage queues the Message on that Handler's Looper instead of running the
                // handling code inline.
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // Retrofit calls onFailure when no usable HTTP reply was obtained, for example a
                // network error, a timeout, a cancelled call or a body that could not be
                // converted. Both the short message and the full toString are logged because
                // Throwable.getMessage may be null, while toString still names the exception
                // class.
                Log.d(TAG, "onFailure: checkForUpdate" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                // Failure reuses the success what code, so the listener gets one code for both
                // outcomes and must tell them apart by obj. Here obj is an ApiRequest with success
                // set to false, while on success obj is the body's response field.
                Message message = new Message();
                message.what = 2728;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                // The text comes from the exception, for example the message of a timeout
                // exception. When the throwable has no message, the argument passed here is null.
                apiRequest.putString("error", throwable.getMessage());
                // This ApiRequest is created inside the callback and is separate from any request
                // that was sent, so the failure message never echoes the caller's input back.
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Posts the parameterless walkthrough-completion call and reports under what 2734, with the
     * same three outcomes as checkForUpdate: silence on a null body or non-200 status, the
     * response field on success, and a success-false ApiRequest on transport failure. Nothing here
     * records that the call was already made, so repeated calls each send their own request.
     */
    public static void completeWalkThrough() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.completeWalkthrough();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The guard runs before any logging, so a dropped reply leaves no onResponse line
                // in logcat either. Only the missing 2734 message shows that it happened.
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body completeWalkThrough" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2734;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: completeWalkThrough" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2734;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches help topics with no parameters under what 2735. The payload is passed through as the
     * response field without parsing or caching, so every call goes to the network again and the
     * listener receives a fresh payload each time.
     */
    public static void getHelpTopics() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getHelpTopics();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getHelpTopics" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2735;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getHelpTopics" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                // The error ApiRequest is new on every failure, so each Message owns its own obj,
                // and a listener that keeps it after handling never sees it overwritten by a later
                // failure.
                Message message = new Message();
                message.what = 2735;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sends the clear-all call under what 2727. No local state is changed here, so any local
     * effect depends on how the listener handles 2727. A dropped non-200 reply leaves nothing to
     * react to.
     */
    public static void clearAllNotifications() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.clearAllNotifications();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body clearAllNotifications" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2727;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: clearAllNotifications" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2727;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Clears one notification. The caller's JSON is converted by buildRequest and passed to the
     * service, and the reply comes back under what 2726. That code is one below
     * clearAllNotifications' 2727, so the single-clear and clear-all replies stay apart.
     */
    public static void clearNotification(JSONObject jsonObject) {
        // Conversion happens on the caller's thread, before the service is fetched. If it throws,
        // the exception leaves clearNotification directly, no call is queued, and no 2726 message
        // is ever posted.
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.clearNotification(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body clear notification" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2726;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: clearNotification" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2726;
                // Declared inside the anonymous callback, this apiRequest shadows the outer one
                // that was sent. It starts from the no-argument constructor, so the failure
                // message carries none of the fields the caller supplied.
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches wallet banners with no parameters under what 2764. getBanners uses a different
     * service method and reports under 2739, so the two banner replies never share a code.
     */
    public static void getWalletBanners() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getWalletBanners();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getWalletBanners" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2764;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getWalletBanners" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2764;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches one item for a given paramCode under what 2766. Its list counterpart getNudges
     * reports under 2765, so both can be in flight at once without their replies being confused.
     */
    public static void getNudge(JSONObject jsonObject) {
        // The full JSONObject is converted, but only one value is read from the result on the next
        // line.
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        // Only the paramCode value leaves this method: get reads it from the converted request,
        // and getAsString makes it the single argument of the service call, so every other field
        // in jsonObject is discarded. The caller must supply paramCode with a value readable as a
        // string. This read runs on the caller's thread before anything is queued.
        Call<ApiResponse> call = apiService.getNudge(apiRequest.get("paramCode").getAsString());
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getNudge" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2766;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getNudge" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2766;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Lists items with no parameters under what 2765. If getNudge and getNudges are started
     * together, their replies arrive in network order rather than call order, and the distinct
     * codes are what let the listener match them.
     */
    public static void getNudges() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getNudges();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getNudges" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2765;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getNudges" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2765;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Reports the usage-permission status through markAppUsagePermission under what 2768.
     * updateUsagePermissionStatus looks alike but calls modifyAppUsagePermission and reports under
     * 2767, so picking the wrong one sends the data to the other service method and the reply to
     * the other code.
     */
    public static void markUsagePermissionStatus(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.markAppUsagePermission(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body markUsagePermissionStatus" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2768;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: markUsagePermissionStatus" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2768;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches help-desk topics for the fields in jsonObject under what 2746. The help-desk methods
     * here each have their own code, 2745 through 2749 plus 2759, so several ticket operations can
     * run at once and the listener can still tell their replies apart.
     */
    public static void getHelpDeskTopics(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getHelpdeskTopics(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getHelpDeskTopics" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2746;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getHelpDeskTopics" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2746;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Creates a ticket from the caller's JSON under what 2747. Nothing orders it against other
     * calls. If listHelpDeskTickets is started right after, its reply may return before the create
     * finishes and may not include the new ticket. Starting the list from the 2747 handling gives
     * the create-then-list order.
     */
    public static void createNewHelpDeskTicket(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.createNewHelpdeskTicket(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body createNewHelpDeskTicket" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2747;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: createNewHelpDeskTicket" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2747;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Lists tickets matching the caller's JSON under what 2745. Because non-200 replies are
     * dropped, an empty but successful list and a rejected request look different to the listener:
     * the first arrives as a payload, and the second does not arrive at all unless the network
     * failed outright.
     */
    public static void listHelpDeskTickets(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.listHelpdeskTickets(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body listHelpDeskTickets" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2745;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: listHelpDeskTickets" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2745;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches one ticket under what 2748. Which ticket is returned depends on the fields the
     * caller put in jsonObject, because buildRequest carries them over exactly as they serialize
     * and adds nothing of its own.
     */
    public static void getHelpDeskTicket(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getHelpdeskTicket(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getHelpDeskTicket" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2748;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getHelpDeskTicket" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2748;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Adds a comment to a ticket under what 2749. The failure message holds only success false and
     * the exception text, not the comment that was sent, so resending needs the caller's own copy
     * of jsonObject.
     */
    public static void addHelpDeskTicketComment(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.addHelpdeskTicketComment(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body addHelpDeskTicketComment" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2749;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: addHelpDeskTicketComment" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2749;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sends the converted request under what 2757 and declares the reply body itself as an
     * ApiRequest rather than an ApiResponse wrapper, so success delivers the whole body. No step
     * in this method writes to logcat, so a dropped or failed call shows up only through the 2757
     * failure message, or not at all when the reply is dropped.
     */
    public static void sendSilentRequest(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiRequest> call = apiService.createDortarixOrder(apiRequest);
        call.enqueue(new Callback<ApiRequest>() {
            @Override
            public void onResponse(Call<ApiRequest> call, Response<ApiRequest> response) {
                // The same drop rule as the other methods applies: a null body or any status other
                // than 200 returns without a Message.
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                Message message = new Message();
                message.what = 2757;
                // obj is the full deserialized body. On failure obj is also an ApiRequest, so the
                // type of obj alone cannot tell the outcomes apart here; the failure object is the
                // one built with success false.
                message.obj = response.body();
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiRequest> call, Throwable throwable) {
                Message message = new Message();
                message.what = 2757;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Turns an org.json JSONObject into the ApiRequest type the ApiService methods take: it
     * serializes the object to a string and parses that string with Gson's JsonParser. Every
     * method with a JSONObject parameter calls this before enqueueing, on the caller's thread. Any
     * exception raised here therefore reaches the caller directly and is never posted as a what
     * message.
     */
    public static ApiRequest buildRequest(JSONObject jsonObject) {
        String jsonString;

        // New Relic instrumented serialization for org.json objects
        if (!(jsonObject instanceof JSONObject)) {
            jsonString = jsonObject.toString();
        } else {
            // For any non-null argument the instanceof test holds, so this branch produces the
            // text. The result is a JSON object literal, for example {"id":7,"type":"read"} for an
            // object holding those two entries.
            jsonString = JSONObjectInstrumentation.toString( jsonObject );
        }
        // Re-parsing turns the org.json tree into a Gson tree that ApiRequest can wrap.
        // getAsJsonObject requires an object at the top level, which the text of a JSONObject
        // always is. Traced: {"id":7,"type":"read"} becomes a Gson object with the members id 7
        // and type read, and that object is handed to the ApiRequest constructor.
        return new ApiRequest(JsonParser.parseString(jsonString).getAsJsonObject());
    }

    /**
     * Sends the permission change through modifyAppUsagePermission under what 2767, separate from
     * markUsagePermissionStatus' 2768. The two run independently, so if both are started their
     * replies can arrive in either order.
     */
    public static void updateUsagePermissionStatus(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.modifyAppUsagePermission(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body updateUsagePermissionStatus" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2767;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: updateUsagePermissionStatus" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2767;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches one transaction selected by the caller's JSON under what 2760. Because buildRequest
     * runs first, a JSONObject that fails to convert raises the exception from getTransaction
     * itself, before any 2760 message could exist.
     */
    public static void getTransaction(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getTransaction(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getTransaction" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2760;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getTransaction" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2760;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Lists tournaments with the caller's filter under what 2713. listTournamentsSimple calls the
     * same service method with an ApiRequest built without caller data and answers under 2758, so
     * the listener can treat the two replies differently even though the service call is shared.
     */
    public static void listTournaments(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.listTournaments(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body listTournament" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2713;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: listTournament" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2713;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Calls listTournaments on the service with an ApiRequest made by the no-argument constructor,
     * so no caller data goes out. It posts under 2758 rather than 2713, which is the only thing
     * that distinguishes this reply from the filtered list's.
     */
    public static void listTournamentsSimple() {
        ApiService apiService = ServiceGenerator.getApiService();
        // No buildRequest step runs here, so this method cannot throw a conversion error on the
        // caller's thread the way the JSONObject methods can.
        Call<ApiResponse> call = apiService.listTournaments(new ApiRequest());
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body listTournament" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2758;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            // Unlike most failure callbacks, this one logs nothing. The 2758 message with success
            // false is the only sign that the call failed.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Message message = new Message();
                message.what = 2758;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches details for the tournament identified in jsonObject under what 2715. The reply's
     * response field is passed through untouched, so any shape the server returns reaches the
     * listener as-is.
     */
    public static void getTournamentDetails(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getTournamentDetails(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getTournamentDetails" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2715;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getTournamentDetails" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2715;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Registers for a tournament under what 2714. Nothing here suppresses a second call made
     * before the first reply arrives, so two calls send two registration requests and can produce
     * two 2714 messages.
     */
    public static void registerTournament(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.registerTournament(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body registerTournament" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2714;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: registerTournament" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2714;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sends the tournament verification built from the caller's JSON under what 2736. Its code
     * lies outside the 2713 to 2715 group used by the other tournament calls, but every code here
     * is distinct, so only the exact value matters.
     */
    public static void verifyTournament(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.verifyTournament(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body verifyTournament" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2736;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: verifyTournament" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2736;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches coin information with no parameters under what 2603. As with the other parameterless
     * methods, nothing the caller holds can change the request, so two calls send identical
     * requests.
     */
    public static void getCoinsInfo() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getCoinsInfo();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getCoinsInfo" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2603;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getCoinsInfo" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2603;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Submits a withdrawal described by jsonObject under what 2605. A transport failure does not
     * prove the server did nothing: a timeout after the request was sent still yields the
     * success-false message, so the listener cannot conclude from 2605 failure alone that no
     * withdrawal happened.
     */
    public static void withdrawCoins(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.withdrawCoins(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body withdrawCoins" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2605;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: withdrawCoins" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2605;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches payout distributions through getPayoutDistributions with no parameters under what
     * 2612. The method name differs from the service method it calls, which matters when searching
     * for callers of either.
     */
    public static void payOutDistributions() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getPayoutDistributions();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body payOutDistributions" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2612;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: payOutDistributions" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2612;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches coupons for the fields in jsonObject under what 2607. A successful but empty answer
     * and a missing answer differ: the first arrives as a 2607 payload, and a non-200 reply
     * arrives as nothing.
     */
    public static void getCoupons(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getCoupons(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getCoupons" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2607;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getCoupons" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2607;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Validates a coupon through the service's validateCoupon under what 2608, one above
     * getCoupons' 2607. A listener can handle the fetch and the validation replies independently
     * even when both are outstanding.
     */
    public static void validateCoupons(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.validateCoupon(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body validateCoupons" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2608;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: validateCoupons" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2608;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches user details with no parameters under what 2601. Unlike every other posting method
     * here, it sends to Dashboard.messageHandler rather than ConnectionManager.eventHandler, so a
     * listener on the shared event Handler never receives user details.
     */
    public static void getUserDetails() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getUserDetails();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getUserDetails" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2601;
                message.obj = apiResponse.response;
                // The handler is read inside the callback, after the network round trip, so what
                // matters is whether Dashboard.messageHandler is set when the reply arrives. If it
                // is null at that point, the reply is discarded with no retry and no log line.
                Handler handler = Dashboard.messageHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // This failure log omits the request name, so in logcat it reads the same as the
                // requestOtp and verifyOtp failure lines. Only timing or the surrounding lines
                // tell them apart.
                Log.d(TAG, "onFailure: " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());

                Message message = new Message();
                message.what = 2601;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                // The same null check guards the failure path, so with no Dashboard handler even a
                // network error leaves the caller with no 2601 message at all.
                Handler handler = Dashboard.messageHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Fetches passbook entries for the fields in jsonObject under what 2602. Each call is a fresh
     * request, so paging or filtering depends entirely on what the caller puts in the JSON.
     */
    public static void getPassbook(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getPassbook(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getPassbook" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2602;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getPassbook" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2602;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Submits KYC data through submitKyc under what 2756. Its log lines use the label KYC Request
     * rather than the method name, which is the string to search for in logcat.
     */
    public static void requestKyc(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.submitKyc(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: KYC Request " + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2756;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: KYC Request " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2756;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Asks the service to verify table creation for the caller's JSON under what 2614. The reply
     * is passed on untouched, so whether creation may go ahead is decided by the listener from the
     * payload.
     */
    public static void verifyTableCreation(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.verifyTableCreation(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body verifyTableCreation" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2614;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: verifyTableCreation" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2614;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Verifies a share code from the caller's JSON under what 2613. Like the other JSONObject
     * methods, a conversion error surfaces here on the caller's thread, while a network error
     * comes later as a 2613 message.
     */
    public static void verifyShareCode(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.verifyShareCode(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body verifyShareCode" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2613;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: verifyShareCode" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2613;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Requests a token using the caller's JSON under what 2610. Its success log prints only a
     * label and the status code, not the payload, so the returned token does not appear in logcat.
     * The failure lines still print the exception text.
     */
    public static void getCashFreeToken(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getCashFreeToken(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                // Unlike most success logs, this one does not append apiResponse.response, which
                // keeps the token out of the log output.
                Log.d(TAG, "onResponse: response body getCashFreeToken");
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2610;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getCashFreeToken" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2610;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Requests a transaction token from the caller's JSON under what 2744. As in getCashFreeToken,
     * the success log leaves out the payload, and the token reaches only the listener through the
     * Message.
     */
    public static void getPaytmTxnToken(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getPaytmTxnToken(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getPaytmTxnToken");
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2744;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getPaytmTxnToken" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2744;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Adds the identifier given in jsonObject under what 2751. Its success log prints the returned
     * payload in full, unlike the two token methods above.
     */
    public static void addUpiId(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.addUpiId(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body addUpiId" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2751;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: addUpiId " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2751;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Records acceptance of the terms with no parameters under what 2750. Since the request
     * carries no caller data, repeated calls send identical requests and each can produce its own
     * 2750 message.
     */
    public static void acceptTnc() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.acceptTnc();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body acceptTnC" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2750;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: acceptTnC" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2750;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Marks a notification as read using the caller's JSON under what 2753. This is separate from
     * clearNotification's 2726, so read and clear replies for the same notification arrive under
     * different codes.
     */
    public static void readNotification(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.readNotification(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body readNotification" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2753;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: readNotification" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2753;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Requests a sign-up code under what 2761. Unlike the other methods, it also reports a 401
     * reply, so the listener can see three kinds of obj: the response field on 200, an ApiRequest
     * holding the HTTP reason phrase on 401, or an ApiRequest holding the exception message on
     * transport failure.
     */
    public static void requestSignUpOtp(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.requestSignupOtp(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    // Only a 401 gets a message on this path. The error text is the reason phrase
                    // from the raw OkHttp response, such as Unauthorized when the server sends
                    // that phrase, not anything from the error body. Any other non-200 status, for
                    // example 400 or 500, still returns silently.
                    if (401 == response.code()) {
                        Log.d(TAG, "onResponse: code " + response.code());
                        Message message = new Message();
                        message.what = 2761;
                        // Declared inside the callback, this apiRequest shadows the request that
                        // was sent and starts empty of caller data, so the 401 message carries
                        // only success false and the reason phrase.
                        ApiRequest apiRequest = new ApiRequest();
                        apiRequest.putBoolean("success", false);
                        apiRequest.putString("error", response.raw().message());
                        message.obj = apiRequest;
                        ConnectionManager.eventHandler.sendMessage(message);
                    }
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body requestSignUpOTP" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2761;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: requestSignUpOTP " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2761;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Resets both language and name from the caller's JSON under what 2763. resetName and
     * changeLanguagePreference each change one of the two under their own codes, so a listener can
     * tell which variant answered.
     */
    public static void resetLanguageAndName(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.resetLanguageAndName(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body resetLanguageAndName" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2763;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: resetLanguageAndName " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2763;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Resets the name from the caller's JSON under what 2762, one below resetLanguageAndName's
     * 2763. The two calls are independent, so if both are made their replies may arrive in either
     * order.
     */
    public static void resetName(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.resetName(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body resetName" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2762;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: resetName " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2762;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Changes the language preference under what 2738. No client-side language state is touched
     * here; any effect on the app depends on the listener's handling of the 2738 reply.
     */
    public static void changeLanguagePreference(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.changeLanguagePreference(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body changeLanguagePreference" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2738;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: changeLanguagePreference " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2738;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches banners with no parameters under what 2739. This is a different service method and
     * code from getWalletBanners' 2764, so the two lists never overwrite each other through a
     * shared code.
     */
    public static void getBanners() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getBanners();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getBanners" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2739;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getBanners" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2739;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Requests a one-time code under what 2724. Unlike requestSignUpOtp, a 401 here is dropped
     * like any other non-200 status, so a rejected request produces no 2724 message.
     */
    public static void requestOtp(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.requestOtp(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body requestOTP" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2724;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // The failure log here names no request, so it looks the same in logcat as the
                // getUserDetails and verifyOtp failure lines.
                Log.d(TAG, "onFailure: " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2724;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Verifies the code in jsonObject under what 2725, one above requestOtp's 2724. A rejected
     * code that comes back as a non-200 status is dropped, so the listener hears about rejection
     * only if the server reports it inside a 200 payload.
     */
    public static void verifyOtp(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.verifyOtp(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body verifyOTP" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2725;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2725;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches help-desk topics for transactions under what 2759. It uses a different service
     * method from getHelpDeskTopics' 2746, so both can be requested together and their replies
     * stay apart.
     */
    public static void getHelpDeskTransactionTopics(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getHelpdeskTransactionTopics(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getHelpDeskTransactionTopics" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2759;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getHelpDeskTransactionTopics" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2759;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sends the attributes in jsonObject through branchAttributes under what 2729. The reply's
     * response field is forwarded unchanged, and nothing is kept on the client between calls.
     */
    public static void branchAttributes(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.branchAttributes(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body branchAttributes" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2729;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: branchAttributes" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2729;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Requests a checksum for the fields in jsonObject under what 2732. The client computes
     * nothing itself; the listener receives whatever the server returns in the response field.
     */
    public static void getMobiKwikChecksum(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getMobikwikChecksum(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getMobiKwikChecksum" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2732;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getMobiKwikChecksum" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2732;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Saves the address in jsonObject through the service's addAddress under what 2743. Each call
     * sends a new request, so calling it twice with the same JSON sends the same address twice.
     */
    public static void setUserAddress(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.addAddress(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body setUserAddress" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2743;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: setUserAddress" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2743;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Submits bank details from the caller's JSON under what 2609. Its success log prints the
     * returned payload in full, so whatever the server echoes back appears in logcat.
     */
    public static void submitBankDetails(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.submitBankDetails(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body submitBankDetails" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2609;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: submitBankDetails" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2609;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sends the messaging token in jsonObject through saveFcmToken under what 2752. Its log lines
     * use the label fcmToken, which is the string to search for when tracing it.
     */
    public static void updateFcmToken(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.saveFcmToken(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body fcmToken" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2752;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: fcmToken" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2752;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sends the identifier update and only logs the outcome: neither callback posts a Message, so
     * no Handler hears about it, and a caller cannot learn the result except from logcat. Invalid
     * input still throws from buildRequest on the caller's thread before anything is sent.
     */
    public static void updateGaId(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.updateGAId(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                // body() is read a second time instead of kept in a local. Retrofit returns the
                // same stored body, so after the null guard this read cannot be null.
                Log.d(TAG, "onResponse: updateGAId " + response.body().response);
                Log.d(TAG, "onResponse: code " + response.code());
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: updateGAId " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
            }
        });
    }

    /**
     * Fetches the referral policy with no parameters under what 2722. It pairs with
     * redeemReferralCode's 2723, and the two replies are told apart only by those codes.
     */
    public static void getReferralPolicy() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getReferralPolicy();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body getReferralPolicy" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2722;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: getReferralPolicy" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2722;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Redeems the referral code given in jsonObject under what 2723. As with withdrawCoins, a
     * timeout failure does not show whether the server applied the code before the connection
     * dropped.
     */
    public static void redeemReferralCode(JSONObject jsonObject) {
        ApiRequest apiRequest = buildRequest(jsonObject);
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.redeemReferralCode(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body redeemReferralCode" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2723;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: redeemReferralCode " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2723;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches ticker content with no parameters under what 2721. Its log lines use the label
     * ticker rather than the method name.
     */
    public static void getTicker() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getTicker();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: response body ticker" + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2721;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: ticker" + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2721;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Fetches a signed KYC address through getKycUrl under what 2754. The response field is
     * forwarded unchanged, and its log lines use the label KYC signedUrl, separate from
     * requestKyc's KYC Request label.
     */
    public static void getKycSignedUrl() {
        ApiService apiService = ServiceGenerator.getApiService();
        Call<ApiResponse> call = apiService.getKycUrl();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null || 200 != response.code()) {
                    return;
                }
                ApiResponse apiResponse = response.body();
                Log.d(TAG, "onResponse: KYC signedUrl " + apiResponse.response);
                Log.d(TAG, "onResponse: code " + response.code());
                Message message = new Message();
                message.what = 2754;
                message.obj = apiResponse.response;
                ConnectionManager.eventHandler.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Log.d(TAG, "onFailure: KYC signedUrl " + throwable.getMessage());
                Log.d(TAG, "onFailure: " + throwable.toString());
                Message message = new Message();
                message.what = 2754;
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.putBoolean("success", false);
                apiRequest.putString("error", throwable.getMessage());
                message.obj = apiRequest;
                ConnectionManager.eventHandler.sendMessage(message);
            }
        });
    }
}
