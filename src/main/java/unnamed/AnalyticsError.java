package unnamed;

/** A deep-link session failure (never raised by the stand-in session). */
public class AnalyticsError {
    public String message;
}
