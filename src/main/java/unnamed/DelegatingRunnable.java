/*
 * Runnable whose run calls doWork on the Worker passed to its constructor, each time.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
  public final Worker delegate;

  public DelegatingRunnable(WorkerHost runnable, Worker worker) {
    this.delegate = worker;
  }

  @Override
  public final void run() {
    delegate.doWork();
  }
}
