/*
 * Builds, when the class loads, the shared OkHttp client, Gson instance and Retrofit ApiService
 * used for app requests. It also builds a second Retrofit builder without that client, for token
 * refreshes. It holds the refreshing flag that ServiceInterceptor sets when a refresh starts and
 * that the refresh callbacks clear.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
    /**
     * volatile, so a value written on a callback thread is seen by the thread spinning in
     * refreshAndWait.
     */
    public static volatile boolean refreshing = false;
    public static Interceptor tokenInterceptor = new ServiceInterceptor();
    public static Dispatcher dispatcher = new Dispatcher();
    public static final OkHttpClient.Builder clientBuilder;
    public static Gson gson;
    public static Retrofit.Builder retrofitBuilder;
    public static Retrofit retrofit;
    public static ApiService apiService;
    public static Retrofit.Builder plainRetrofitBuilder;

    static {
        loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
        // At most 5 asynchronous calls run at once; further enqueued calls wait in the dispatcher
        // queue.
        dispatcher.setMaxRequests(5);
        // Interceptors run in the order added: logging first, then token handling, then
        // NetworkInterceptor.
        clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(tokenInterceptor)
                .readTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(30,TimeUnit.SECONDS)
                .dispatcher(dispatcher).addInterceptor(new NetworkInterceptor());
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets responses through that strict Gson would reject as malformed JSON.
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson));

        // Builder without the intercepting client, used for token refresh calls
        plainRetrofitBuilder = new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        retrofit = retrofitBuilder.build();
        apiService = retrofit.create(ApiService.class);
    }

    public static boolean isRefreshing() {
        return refreshing;
    }

    public static boolean setRefreshing(boolean value) {
        refreshing = value;
        return refreshing;
    }

    public static Retrofit.Builder getPlainRetrofitBuilder() {
        return plainRetrofitBuilder;
    }

    public static ApiService getApiService() {
        return apiService;
    }

}
