package unnamed;

/**
 * Stand-in for unnamed.SessionData of the ads SDK, as the graph files use it; only the members they call.
 */
public class SessionData {}
