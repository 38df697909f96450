/*
 * Runnable that prepares a pending ad request and then hands it to the dispatcher of its owning
 * handler.
 */
package unnamed;

public final class DeferredTask implements Runnable {

  public final AdRequestHandler owner;
  public final PendingAdRequest request;

  public DeferredTask(AdRequestHandler owner, PendingAdRequest request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final void run() {
    this.request.prepare();
    // The dispatcher is looked up through the owner when run executes, not captured at
    // construction.
    AdRequestHandler.getDispatcher(this.owner).dispatch(this.request);
  }
}
