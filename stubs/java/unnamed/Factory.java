package unnamed;

/**
 * Stand-in for the dependency-injection runtime's factory (a provider of one binding), outside
 * code that can't be had here. Each call to get() builds or looks up the value it provides.
 */
public interface Factory<T> {
    T get();
}
