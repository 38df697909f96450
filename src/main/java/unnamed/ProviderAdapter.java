/*
 * Adapts an il3<ha1> to al3: get() takes the delegate's value, passes it to fl3.b with a
 * null-provides message, and returns it cast to gd1.
 */
package unnamed;

public final class ProviderAdapter implements al3 {

    // Dependencies provider.
    public final il3<ha1> delegate;

    public ProviderAdapter(ga1 module, il3<ha1> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        ha1 ha = delegate.get();
        fl3.b(ha, "Cannot return null from a non-@Nullable @Provides method");
        return (gd1) ha;
    }
}
