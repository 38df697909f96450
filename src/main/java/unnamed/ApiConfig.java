package unnamed;

/**
 * The REST base URL, from the server config. It must have no trailing "/": ServiceInterceptor
 * compares request URLs with getBaseUrl() + "/v1.0/...".
 */
public class ApiConfig {

    public static String getBaseUrl() {
        return AppConfig.getInstance().baseUrl;
    }
}
