/*
 * Runnable that gets the measurement service from AppMeasurementManager and passes it the zzn
 * settings through setMeasurementEnabled. If there is no service, or the call throws
 * RemoteException, it logs an error and stops.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

public final class MeasurementEnabledTask implements Runnable
{
	public MeasurementEnabledTask(AppMeasurementManager measurementHelper, zzn settings)
	{
		super();
		this.measurementHelper = measurementHelper;
		this.settings = settings;
    }

	@Override
	public final void run()
	{
		MeasurementService service = AppMeasurementManager.getService(measurementHelper);
		if (service == null)
		{
			measurementHelper.getLogger().getError().log("Failed to send measurementEnabled to service");
			return;
		}
		try
		{
			service.setMeasurementEnabled(settings);
			// Reached only when the remote call returned without throwing, so the manager hears
			// only about sends that went through.
			AppMeasurementManager.onMeasurementEnabledSent(measurementHelper);
		}
		catch (RemoteException e)
		{
			measurementHelper.getLogger().getError().logWithException("Failed to send measurementEnabled to the service", e);
		}
    }

	public final AppMeasurementManager measurementHelper;
	public final zzn settings;
}
