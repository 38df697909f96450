package unnamed;

/**
 * Stand-in for the ads SDK's dependency-injection factory marker (dagger.internal.Factory renamed):
 * a provider whose get() builds its binding.
 */
public interface Factory<T> extends Provider<T> {
}
