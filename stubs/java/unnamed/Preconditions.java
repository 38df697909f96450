package unnamed;

/**
 * Stand-in for the dependency-injection runtime's precondition checks (outside code that can't be
 * had here).
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
