package unnamed;

/**
 * Stand-in for the ads SDK's dependency-injection provider interface (javax.inject.Provider
 * renamed): get() hands out the bound value.
 */
public interface Provider<T> {
    T get();
}
