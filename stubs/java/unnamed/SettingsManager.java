package unnamed;

/**
 * Stand-in for unnamed.SettingsManager of the ads SDK, as the graph files use it; only the members they call.
 */
public class SettingsManager {}
