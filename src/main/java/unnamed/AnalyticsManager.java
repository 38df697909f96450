package unnamed;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;

/** The app's analytics: event names and the tracker they are pushed to. */
public class AnalyticsManager {

    public static AnalyticsManager instance;
    public static final String PARAM_PHONE = "Phone";
    /** Profile keys of the tracker's user login. */
    public static final String PROFILE_NAME = "Name";
    public static final String PROFILE_IDENTITY = "Identity";
    public static final String PROFILE_EMAIL = "Email";
    public String signUpEventName = "Sign Up";
    public String loginEventName = "Login";
    public String languageChangedEvent = "Language Changed";
    public String walletOpenedEvent = "Wallet Opened";
    public String phoneVerifiedEvent = "Phone Verified";
    public String eventNewGame = "New Game Clicked";
    public String eventProfile = "Profile Opened";
    public String eventHowToPlay = "How To Play Clicked";
    public String eventPlayWithFriends = "Play With Friends Clicked";
    public String eventPlayOnline = "Play Online Clicked";
    public String eventReferral = "Referral Code Redeemed";
    public String avatarClickEvent = "Avatar Clicked";
    public String walkthroughEvent = "Walkthrough Completed";
    public String tableEvent = "Friends Table Started";
    public String registrationEvent = "Tournament Registered";
    public String filterEvent = "Tournament Filter Changed";
    public String rngCertificateEvent = "RNG Certificate Viewed";
    public String bannerClickEvent = "Banner Clicked";
    public String winnerScreenEvent = "Winner Screen";
    public String winnerScreenShareEvent = "Winner Screen Shared Game";
    public String homeEvent = "Winner Home Clicked";
    public String homeShareEvent = "Winner Home Clicked Shared Game";
    public String playOnlineEvent = "Winner Play Online Clicked";
    public String playOnlineShareEvent = "Winner Play Online Clicked Shared Game";
    public String shareScoreEvent = "Score Shared";
    /** The push token last registered. */
    public String fcmToken;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public CleverTapAPI getTracker(Context context) {
        return CleverTapAPI.getDefaultInstance(context);
    }

    /** Conversion events (tournament registration and entry) go to the same tracker. */
    public void trackEvent(String eventName, java.util.Map<String, Object> properties) {
        getTracker(in.ludo.ninja.utils.PreferenceManagerApp.getAppContext()).pushEvent(eventName, properties);
    }

    /** A standard event (AnalyticsEvents) goes to the same tracker. */
    public void logEvent(String eventName, java.util.Map<String, Object> properties) {
        trackEvent(eventName, properties);
    }

    public void registerFcmToken(String token, Context context) {
        fcmToken = token;
    }
}
