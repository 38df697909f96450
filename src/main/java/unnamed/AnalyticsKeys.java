package unnamed;

/** Event names sent through AnalyticsManager.trackEvent. */
public class AnalyticsKeys {
    public static final String TOURNAMENT_REGISTRATION = "tournament_registration";
    public static final String TOURNAMENT_ENTRY = "tournament_entry";
}
