package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Token refresh, called on the plain Retrofit (no interceptors). Its path is the one
 * ServiceInterceptor lets through without a token.
 */
public interface TokenService {

    @POST("/v1.0/refreshToken")
    Call<ApiResponse> refresh(@Body ApiRequest request);
}
