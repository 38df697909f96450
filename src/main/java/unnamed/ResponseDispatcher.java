/*
 * Runnable that replays a stored response onto a handler. It calls d, then j with field a or k
 * with field c depending on response.a(), then l or p depending on flag d. Last, it runs the
 * onComplete callback if one was given.
 */
package unnamed;

public final class ResponseDispatcher implements Runnable {

    public final ic0 handler;
    public final il0 response;
    public final Runnable onComplete;
    public ResponseDispatcher(ic0 responseHandler, il0 data, Runnable onComplete) {
        this.handler = responseHandler;
        this.response = data;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        this.handler.d();
        if (response.a()) {
            this.handler.j(this.response.a);
        } else {
            this.handler.k(this.response.c);
        }
        if (this.response.d) {
            this.handler.l("intermediate-response");
        } else {
            this.handler.p("done");
        }
        Runnable onComplete = this.onComplete;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
