/*
 * Turns a HelpdeskRedirection into an Intent and starts it from the stored context. execute()
 * picks the target by the cta's type, and for IN_APP it asks screenIntent to map a screen name to
 * an activity. An empty value, an unknown type or an unknown screen name starts nothing and is
 * logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import in.ludo.ninja.ActivityNudgeEvent;
import in.ludo.ninja.ActivityReferral;
import in.ludo.ninja.ActivityTournamentLobby;
import in.ludo.ninja.ActivityTransactionHistory;
import in.ludo.ninja.Activity_Dashboard_Setting;
import in.ludo.ninja.Activity_HowToPlay;
import in.ludo.ninja.AddBankAccountActivity;
import in.ludo.ninja.AddUpiIdActivity;
import in.ludo.ninja.ContestActivity;
import in.ludo.ninja.HelpDeskActivity;
import in.ludo.ninja.PlayWithFriends;
import in.ludo.ninja.SettingsMoreOptionsActivity;
import in.ludo.ninja.WalletActivity;
import in.ludo.ninja.helpdesk.NewTicketActivity;
import in.ludo.ninja.helpdesk.TicketsListActivity;

/**
 * Carries out a call-to-action. "IN_APP" opens the screen its value names (see screenIntent: each
 * screen that opens on its own, needing no reply or amount in hand and no check passed first);
 * "NUDGE" opens the nudge whose code is the value; "URL" (and any value that is a web address)
 * opens it in the browser.
 */
public class ActionHandler {

    public final Context context;
    public final HelpdeskRedirection cta;

    public ActionHandler(Context context, HelpdeskRedirection cta) {
        this.context = context;
        this.cta = cta;
    }

    public void execute() {
        // A null cta, or a null or empty value, does nothing. This also keeps screenIntent from
        // switching on a null string.
        if (cta == null || cta.getValue() == null || cta.getValue().isEmpty()) {
            return;
        }
        Intent intent = null;
        String value = cta.getValue();
        if ("IN_APP".equals(cta.getType())) {
            intent = screenIntent(value);
        } else if ("NUDGE".equals(cta.getType())) {
            intent = new Intent(context, ActivityNudgeEvent.class);
            intent.putExtra("paramCode", value);
        } else if ("URL".equals(cta.getType()) || value.startsWith("http")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        }
        if (intent == null) {
            Logger.info("ActionHandler: no target for " + cta.getType() + " " + value);
            return;
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Failures such as having no app to handle an ACTION_VIEW link are caught and logged
        // instead of crashing.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Names must match exactly and are case-sensitive; any other name returns null. screen must be
     * non-null, because a switch on a null String throws.
     */
    public Intent screenIntent(String screen) {
        switch (screen) {
            case "WALLET":
                return new Intent(context, WalletActivity.class);
            case "REFERRAL":
                return new Intent(context, ActivityReferral.class);
            case "HOW_TO_PLAY":
                return new Intent(context, Activity_HowToPlay.class);
            case "TOURNAMENTS":
                // Opens the lobby in Ludo mode; PLAY_WITH_FRIENDS below sets a private, non-group
                // table in Ludo mode.
                return new Intent(context, ActivityTournamentLobby.class).putExtra("isLudoMode", true);
            case "PLAY_WITH_FRIENDS":
                return new Intent(context, PlayWithFriends.class).putExtra("isPrivateTable", true)
                        .putExtra("isGroupMode", false).putExtra("isLudoMode", true);
            case "SETTINGS":
                return new Intent(context, Activity_Dashboard_Setting.class);
            case "MORE_OPTIONS":
                return new Intent(context, SettingsMoreOptionsActivity.class);
            case "HELP_DESK":
                return new Intent(context, HelpDeskActivity.class);
            case "TICKETS":
                return new Intent(context, TicketsListActivity.class);
            case "NEW_TICKET":
                return new Intent(context, NewTicketActivity.class);
            case "CONTEST":
                return new Intent(context, ContestActivity.class);
            case "TRANSACTIONS":
                return new Intent(context, ActivityTransactionHistory.class);
            case "ADD_UPI":
                return new Intent(context, AddUpiIdActivity.class);
            case "ADD_BANK":
                return new Intent(context, AddBankAccountActivity.class);
            default:
                return null;
        }
    }
}
