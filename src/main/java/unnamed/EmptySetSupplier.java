/*
 * Singleton supplier whose get() returns Collections.emptySet(), the shared immutable empty set;
 * getInstance returns INSTANCE.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements ValueSupplier {
    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    public static ValueSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
