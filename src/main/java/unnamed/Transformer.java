package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Converts a value of type F into a value of type T.
 */
public interface Transformer<F, T> {
    /**
     * Both the input and the returned value may be null.
     */
    @NullableDecl
    T apply(@NullableDecl F from);
}
