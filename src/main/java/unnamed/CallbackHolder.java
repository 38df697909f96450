package unnamed;

/**
 * Holds a callback and allows it to be executed or updated.
 */
public final class CallbackHolder {

  public Action callback = null;

  // Runs the currently registered callback if it exists.
  public final void runCallback() {
    // Reads the field once, so a concurrent setCallback cannot null it between the check and the
    // call.
    Action toExecute = this.callback;
    if (toExecute != null) {
      toExecute.execute();
    }
  }

  // Updates the registered callback to the given action.
  public final void setCallback(Action callback) {
    this.callback = callback;
  }
}
