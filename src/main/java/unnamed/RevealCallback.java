package unnamed;

/** Told when the how-to-play video is done: the screen behind it is revealed again. */
public interface RevealCallback {
    /** afterAnimation: the video ended; fromVideoClose: the user closed the player. */
    void revealLayout(boolean afterAnimation, boolean fromVideoClose);
}
