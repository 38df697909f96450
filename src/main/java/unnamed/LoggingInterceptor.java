/*
 * An OkHttp interceptor that, unless the level is NONE, writes one log line before sending:
 * method, URL and request body. After the reply it writes one more: status, URL and up to 1 MiB of
 * the reply body. The level field is public and can be changed between calls.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its reply; at BODY, with their bodies.
 */
public class LoggingInterceptor implements Interceptor {

    public enum LogLevel { NONE, BODY }

    public LogLevel level = LogLevel.NONE;

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE the request passes straight through and nothing is buffered or logged.
        if (level == LogLevel.NONE) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        if (request.body() != null) {
            // The body is written into a separate Buffer so its text can be read out for the log
            // line.
            request.body().writeTo(buffer);
        }
        Logger.info("--> " + request.method() + " " + request.url() + " " + buffer.readUtf8());
        Response response = chain.proceed(request);
        // peekBody copies at most 1024*1024 bytes (1 MiB), so the response returned below still
        // has its body for the caller to read.
        Logger.info("<-- " + response.code() + " " + request.url() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
