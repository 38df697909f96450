/*
 * Callable that, when run, confirms the owner's runner is ready and then has its event processor
 * turn one event for one app id into a byte array.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzar;

import java.util.concurrent.Callable;

public final class MeasurementTask implements Callable<byte[]> {

  public final MeasurementOwner owner;
  public final zzar event;
  public final String appId;


  public MeasurementTask(MeasurementOwner owner, zzar event, String appId) {
    this.owner = owner;
    this.event = event;
    this.appId = appId;
  }

  @Override
  public final byte[] call() throws Exception {
    // The runner is fetched from the owner twice, once for the readiness check and again for
    // processing.
    MeasurementOwner.getRunner(this.owner).checkReady();
    return MeasurementOwner.getRunner(this.owner).getEventProcessor()
        .process(this.event, this.appId);
  }
}
