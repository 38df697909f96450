/*
 * Player contract: callers set a listener, a controls mode and a source. PlayerListener receives
 * ready, message, play, pause, end and error callbacks, while PlayerRequestListener reports either
 * a loaded player or a cancellation.
 */
package unnamed;

public interface VideoPlayer {
	void setListener(PlayerListener listener);
	void setControlsMode(ControlsMode mode);
	void setSource(String source);

	interface PlayerListener {
		void onReady();

		void onMessage(String message);

		void onPlay();

		void onPause();

		void onEnd();

		void onError(PlaybackError error);
	}

	interface PlayerRequestListener {
		void onLoad(
				PlayerHandle handle,
				VideoPlayer videoPlayer,
				boolean setupRequired
		);

		void onCancel(
				PlayerHandle handle,
				PlayerInitResult cancelStatus
		);
	}

	enum ControlsMode {
		DEFAULT,
		MINIMAL,
		CHROMELESS
	}

	/**
	 * Passed only to PlayerListener.onError; no other member of this interface uses it.
	 */
	enum PlaybackError {
		EMBEDDING_DISABLED,
		BLOCKED_FOR_APP,
		NOT_PLAYABLE,
		NETWORK_ERROR,
		UNAUTHORIZED_OVERLAY,
		PLAYER_VIEW_TOO_SMALL,
		PLAYER_VIEW_NOT_VISIBLE,
		EMPTY_PLAYLIST,
		AUTOPLAY_DISABLED,
		USER_DECLINED_RESTRICTED_CONTENT,
		USER_DECLINED_HIGH_BANDWIDTH,
		UNEXPECTED_SERVICE_DISCONNECTION,
		INTERNAL_ERROR,
		UNKNOWN
	}

	interface PlayerHandle {
	}
}
