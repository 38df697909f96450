package unnamed;

/**
 * Stand-in for unnamed.ClientInfo of the ads SDK, as the graph files use it; only the members they call.
 */
public class ClientInfo {}
