/*
 * Runnable that reports an app launch, described by the given app info, to the measurement service
 * the manager holds; with no service, the launch is logged as discarded and dropped.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

/** A runnable that sends the app launch to the measurement service. */
public final class AppLaunchSender implements Runnable {
  public final AppMeasurementManager measurement;
  public final zzn appInfo;

  public AppLaunchSender(AppMeasurementManager appMeasurement, zzn appInfo) {
    this.measurement = appMeasurement;
    this.appInfo = appInfo;
  }

  @Override

  public final void run() {
    MeasurementServiceInterface service = AppMeasurementManager.getService(measurement);
    if (service == null) {
      measurement.getLogger().error().log("Discarding data. Failed to send app launch");

      return;
    }
    // Steps run in order: send the launch, flush the local store, send pending data, then notify
    // the manager; a RemoteException skips the remaining steps and is only logged.
    try {
      service.sendAppLaunch(appInfo);
      measurement.getLocalStore().flush();
      measurement.sendPendingData(service, null, appInfo);
      AppMeasurementManager.onAppLaunchSent(measurement);

    }
    catch (RemoteException e) {
      measurement.getLogger().error().logWithValue("Failed to send app launch to the service", e);

    }
  }
}
