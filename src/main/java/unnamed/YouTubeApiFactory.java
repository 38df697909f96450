/*
 * Chooses one factory for YouTube player objects when the class loads. It uses a locally linked
 * implementation when that class can be loaded by reflection and falls back to
 * YouTubeInitializerFactory otherwise. Subclasses create player handles and player UIs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class YouTubeApiFactory {
	public static final YouTubeApiFactory factory = createFactory();

	public static YouTubeApiFactory getFactory() {
		return factory;
	}

	public static YouTubeApiFactory createFactory() {
		try {
			Class<? extends YouTubeApiFactory> factoryClass =
					Class.forName(
							"com.google.android.youtube.api.locallylinked.LocallyLinkedFactory")
							.asSubclass(YouTubeApiFactory.class);
			try {
				// newInstance needs an accessible no-arg constructor. Failures become
				// IllegalStateException, and because this runs from the static initializer, the
				// error surfaces as ExceptionInInitializerError.
				return factoryClass.newInstance();
			} catch (InstantiationException e) {
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		} catch (ClassNotFoundException e) {
			// Only a missing class selects this fallback; a class that exists but cannot be
			// instantiated throws instead.
			return new YouTubeInitializerFactory();
		}
	}

	public abstract PlayerHandle createPlayer(Context applicationContext,
										 String apiKey,
										 PlayerFactory.PlayerInitListener initListener,
										 PlayerFactory.PlayerErrorListener errorListener);

	public abstract PlayerInitializer createPlayerUi(Activity hostActivity, PlayerHandle player,
												boolean fullscreen) throws com.google.android.youtube.player.internal.w.a;
}
