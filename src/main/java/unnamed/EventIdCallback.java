/*
 * Binder callback that forwards generate to the app callback's event-id generator and reports a
 * null result to the listener on fail.
 */
package unnamed;

import android.os.RemoteException;

public final class EventIdCallback extends AppEventIdService.Stub {
    public final AppEventIdService appCallback;
    public final EventIdListener listener;

    public EventIdCallback(final AppEventIdService appCallback, final EventIdListener listener) {
        // Qualified super call required because Stub is an inner class of AppEventIdService, so it
        // needs an enclosing instance.
        appCallback.super();
        this.appCallback = appCallback;
        this.listener = listener;
    }

    @Override
    public final void generate() throws RemoteException {
        AppEventIdService.getGenerator(appCallback).generateEventId(listener);
    }

    @Override
    public final void fail() {
        // A null result marks failure to the listener.
        listener.onResult(null);
    }
}
