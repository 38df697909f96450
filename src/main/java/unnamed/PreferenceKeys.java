package unnamed;

/** Intent extra and preference keys shared by the screens. */
public class PreferenceKeys {
    /** Dashboard extras: show the how-to-play video; a promotion reward (coins, as text) to celebrate. */
    public static final String SHOW_HOW_TO_PLAY = "showHowToPlay";
    public static final String PROMOTION_REWARD = "promotionReward";
    /** SP reply data key and extra: the sign-up congratulation screen is due. */
    public static final String KEY_CONGRATULATION = "showCongratulation";
    /** RESET_NAME_AND_LANGUAGE reply key of the name the server saved. */
    public static final String USER_NAME = "name";
}
