/*
 * Queued call that, once dispatched, forwards its extras and callback to the client's service with
 * the inherited clientToken, and answers the callback with null if the call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ActionDispatchTask extends ActionServiceClient.PendingCall {
    public final Bundle extras;
    public final ActionCallback callback;
    public final ActionServiceClient owner;

    public ActionDispatchTask(final ActionServiceClient owner, final Bundle extras, final ActionCallback callback) {
        // The qualified super call binds this inner PendingCall to owner as its enclosing
        // instance.
        owner.super();
        this.owner = owner;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void dispatchAction() throws RemoteException {
        ActionServiceClient.getService(owner).performAction(extras, callback, clientToken);
    }

    @Override
    public final void onFailure() {
        callback.onResult(null);
    }
}
