/*
 * Shows an AlertDialog titled ticket-created, with the given ticket number formatted into its
 * message. It cannot be cancelled, so back or an outside tap cannot close it; only OK closes it,
 * and OK finishes the activity that built it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import in.ludo.ninja.R;

/** Confirms a created ticket with its number; OK closes the new-ticket screen. */
public class TicketDialog {
    public final Activity activity;
    public final String ticketNumber;

    public TicketDialog(Activity activity, String ticketNumber) {
        this.activity = activity;
        this.ticketNumber = ticketNumber;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_created)
                .setMessage(activity.getString(R.string.ticket_number, ticketNumber))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.finish())
                .show();
    }
}
