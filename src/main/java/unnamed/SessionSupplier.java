/*
 * A factory whose get pulls session data from the injected provider on every call and wraps it in
 * a new SessionWrapper.
 */
package unnamed;

public final class SessionSupplier implements Factory {

    public final Provider<SessionData> delegate;

    public SessionSupplier(Provider<SessionData> delegate) {
        this.delegate = delegate;
    }

    public static SessionSupplier of(Provider<SessionData> delegate) {
        return new SessionSupplier(delegate);
    }

    @Override
    public final Object get() {
        SessionData sessionData = this.delegate.get();
        return new SessionWrapper(sessionData);
    }
}
