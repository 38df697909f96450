/*
 * Creates YouTube player objects. createPlayer reads the package name and a signature from the
 * context and passes them, with the API key and both listeners, into a new PlayerImpl.
 * createPlayerUi hands the activity and the player's handle to w.c, which may throw w.a.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.youtube.player.internal.w;

public final class YouTubeInitializerFactory extends YouTubeApiFactory {
    public final PlayerHandle createPlayer(Context context, String apiKey, PlayerFactory.PlayerInitListener listener, PlayerFactory.PlayerErrorListener errorListener) {
        final Context appContext = context;
        final String key = apiKey;
        final String packageName = context.getPackageName();
        final String signature = w.getSignature(context);
        final PlayerFactory.PlayerInitListener playerInitListener = listener;
        final PlayerFactory.PlayerErrorListener playerErrorListener = errorListener;
        return new PlayerImpl(appContext, key, packageName, signature, playerInitListener, playerErrorListener);
    }

    public final PlayerInitializer createPlayerUi(Activity activity, PlayerHandle playerHandle, boolean flag) throws w.a {
        // Only the handle from playerHandle is passed on, and the flag is passed unchanged.
        return w.c(activity, playerHandle.getHandle(), flag);
    }
}
