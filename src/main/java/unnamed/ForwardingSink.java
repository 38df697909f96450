/*
 * Hands each value it accepts to the base class's result setter.
 */
package unnamed;

public final class ForwardingSink<T> extends ForwardingBase<T> implements ValueReceiver<T> {

    public ForwardingSink() {
    }

    @Override
    public final void accept(T t) {
        super.setResult(t);
    }

}
