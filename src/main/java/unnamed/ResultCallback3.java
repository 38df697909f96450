/*
 * Callback whose ready and error paths both receive an S value.
 */
package unnamed;

public interface ResultCallback3<S> {

    void onReady(S value);

    void onError(S value);
}
