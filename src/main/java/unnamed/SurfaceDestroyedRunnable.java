package unnamed;

import com.google.android.gms.internal.ads.zzbcr;

/**
 * Runnable that, when run, passes its stored `zzbcr` object, the string "surfaceDestroyed" and an
 * empty string array to the static method `zzbcr.o`.
 */
public final class SurfaceDestroyedRunnable implements Runnable {
   public final zzbcr surfaceView;

   public SurfaceDestroyedRunnable(zzbcr surfaceView) {
      this.surfaceView = surfaceView;
   }

   @Override
   public final void run() {
      zzbcr.o(this.surfaceView, "surfaceDestroyed", new String[0]);
   }
}
