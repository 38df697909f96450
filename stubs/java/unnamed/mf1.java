package unnamed;

/**
 * Stand-in for unnamed.mf1 of the ads SDK, as the graph files use it; only the members they call.
 */
public class mf1 {
    public void b() {
    }
}
