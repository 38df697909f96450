package in.ludo.ninja.utils.customviews;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

  public final AnimatedCountdownView owner;
  public CountdownTask(AnimatedCountdownView owner) {
    this.owner = owner;
  }

  // Each tick is handled on the UI thread of the owning activity.
  @Override
  public void run() {
    // java.util.Timer runs this on its own background thread, where views must not be touched.
    owner.activity.runOnUiThread(new TickRunnable(this));
  }
}
