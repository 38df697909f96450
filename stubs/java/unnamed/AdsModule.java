package unnamed;

/**
 * Stand-in for unnamed.AdsModule of the ads SDK, as the graph files use it; only the members they call.
 */
public class AdsModule {
    public <R> R getSessionData(Object... args) { return null; }
}
