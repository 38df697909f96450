/*
 * Asks the analytics service for the maximum user properties of one package and reports the answer
 * to a ResultCallback.
 */
package unnamed;

import android.os.RemoteException;

public final class MaxUserPropertiesTask extends AnalyticsService.Stub {
    public final String packageName;
    public final ResultCallback resultCallback;
    public final AnalyticsService service;

    public MaxUserPropertiesTask(AnalyticsService analyticsService, String packageName, ResultCallback resultCallback) {
        // The qualified analyticsService.super() is required because the parent is an inner class
        // of AnalyticsService and needs an enclosing instance.
        analyticsService.super();
        this.service = analyticsService;
        this.packageName = packageName;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() throws RemoteException {
        AnalyticsService.getService(this.service).getMaxUserProperties(this.packageName, this.resultCallback);
    }

    @Override
    public final void fail() {
        // Failure is reported as a null result, so callbacks must treat null as failure.
        this.resultCallback.onResult(null);
    }
}
