/*
 * Handles one countdown tick on the UI thread: it shows the owner's remaining value and animates
 * it, or, once the value is below zero, cancels the task, clears the timer and notifies the
 * listener.
 */
package in.ludo.ninja.utils.customviews;

public class TickRunnable implements Runnable {

    public final CountdownTask task;

    public TickRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.owner.remainingSeconds < 0) {
            task.cancel();
            task.owner.timer = null;
            AnimatedCountdownView.getListener(task.owner).onFinished();
        } else {
            task.owner.countdownText.setText(Integer.toString(task.owner.remainingSeconds));
            task.owner.animateTextSize();
        }
        // This also runs on the finishing tick, so the value ends at -2.
        task.owner.remainingSeconds--;
    }
}
