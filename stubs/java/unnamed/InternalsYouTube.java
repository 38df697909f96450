package unnamed;

import android.content.Context;

/*
 * Stand-ins for the YouTube player library's internals (the library and the YouTube app are not
 * available here), written from YouTubeApiFactory and YouTubeInitializerFactory.
 */

final class PlayerFactory {
    interface PlayerInitListener {
        void onConnected();

        void onDisconnected();
    }

    interface PlayerErrorListener {
        void onConnectionFailed(PlayerInitResult result);
    }
}

interface PlayerHandle {
    Object getHandle();
}

/** A player client for one app: its key, package, signature and listeners. */
final class PlayerImpl implements PlayerHandle {
    final Context context;
    final String apiKey;
    final String packageName;
    final String signature;
    final PlayerFactory.PlayerInitListener initListener;
    final PlayerFactory.PlayerErrorListener errorListener;

    PlayerImpl(Context context, String apiKey, String packageName, String signature,
            PlayerFactory.PlayerInitListener initListener, PlayerFactory.PlayerErrorListener errorListener) {
        this.context = context;
        this.apiKey = apiKey;
        this.packageName = packageName;
        this.signature = signature;
        this.initListener = initListener;
        this.errorListener = errorListener;
    }

    @Override
    public Object getHandle() {
        return this;
    }
}

final class PlayerInitializer {
}

enum PlayerInitResult {
    SUCCESS,
    SERVICE_MISSING,
    INTERNAL_ERROR
}
