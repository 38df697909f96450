package unnamed;

import android.content.Context;

import io.socket.client.IO;

/** Builds a SocketClient for the socket URL of the saved remote config. */
public class SocketConfig {

    public static class SocketConfigBuilder {
        public long timeout;
        public boolean reconnection;
        public String query;
        public String[] transports;
    }

    public static SocketClient create(Context context, SocketConfigBuilder builder) throws Exception {
        IO.Options options = new IO.Options();
        options.timeout = builder.timeout;
        options.reconnection = builder.reconnection;
        options.forceNew = true;
        // The library takes the query without its leading '?'
        if (builder.query != null && !builder.query.isEmpty()) {
            options.query = builder.query.startsWith("?") ? builder.query.substring(1) : builder.query;
        }
        options.transports = builder.transports;
        return new SocketClient(IO.socket(AppConfig.getInstance().getSocketUrl(), options), options);
    }
}
