package unnamed;

/** Names of the standard analytics events logged through AnalyticsManager.logEvent. */
public class AnalyticsEvents {
    public static final String SIGN_UP = "sign_up";
}
