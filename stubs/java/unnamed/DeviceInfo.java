package unnamed;

/**
 * Stand-in for unnamed.DeviceInfo of the ads SDK, as the graph files use it; only the members they call.
 */
public class DeviceInfo {}
