/*
 * Builds a title-less dialog for one table size. It picks the inner prize map for maxPlayers,
 * sorts its rank keys numerically and inflates one row per rank. When there is no map, it falls
 * back to a single text line. display guards against showing on a screen that is closing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.ludo.ninja.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The prize of each rank at a table of maxPlayers. distribution is keyed by max players, then by
 * rank ("4" -> {"1": 60.0, "2": 30.0}); ranks are listed in number order.
 */
public class PayoutDetailsDialog extends Dialog {

    public final Context context;

    public PayoutDetailsDialog(Context context, Map<String, Map<String, Float>> distribution, String bootValue, int maxPlayers) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payout_details);
        TextView subtitle = findViewById(R.id.payoutDetailsSubtitle);
        subtitle.setText(context.getString(R.string.payout_details_subtitle, bootValue, maxPlayers));

        LinearLayout rows = findViewById(R.id.payoutDetailsRows);
        // Keys are strings, so maxPlayers 4 looks up "4". A null distribution is treated the same
        // as a missing or empty entry.
        Map<String, Float> prizes = distribution == null ? null : distribution.get(String.valueOf(maxPlayers));
        if (prizes == null || prizes.isEmpty()) {
            TextView none = new TextView(context);
            none.setText(R.string.payout_details_none);
            none.setTextColor(context.getResources().getColor(R.color.lobby_text));
            rows.addView(none);
        } else {
            ArrayList<String> ranks = new ArrayList<>(prizes.keySet());
            // Sorting the strings directly would put "10" before "2"; comparing rankNumber values
            // gives the order 1, 2, 10.
            Collections.sort(ranks, (a, b) -> Integer.compare(rankNumber(a), rankNumber(b)));
            for (String rank : ranks) {
                View row = LayoutInflater.from(context).inflate(R.layout.row_payout_details, rows, false);
                ((TextView) row.findViewById(R.id.payoutRank)).setText(context.getString(R.string.payout_details_rank, rank));
                ((TextView) row.findViewById(R.id.payoutPrize)).setText(context.getString(R.string.payout_details_prize, formatPrize(prizes.get(rank))));
                rows.addView(row);
            }
        }
        findViewById(R.id.payoutDetailsClose).setOnClickListener(v -> dismiss());
    }

    /** Keys that are not plain numbers (e.g. "4-10") sort by their first number, else last. */
    public static int rankNumber(String rank) {
        // The regex keeps the first run of digits: "1st" becomes "1" and "4-10" becomes "4". With
        // no digits it does not match, so "top" stays "top", parseInt fails and the rank sorts
        // last. A digit run too long for an int also fails to parse and sorts last.
        String digits = rank.replaceAll("^\\D*(\\d+).*$", "$1");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** Whole amounts print without decimals (60.0 gives "60"), others with two. */
    public static String formatPrize(Float prize) {
        if (prize == null) return "0";
        // prize % 1 is zero only for whole values. For example, 33.5 fails that test and goes to
        // String.format, printing "33.50" with the default locale's decimal separator.
        return prize % 1 == 0 ? String.valueOf(Math.round(prize)) : String.format("%.2f", prize);
    }

    /** Shows the dialog unless its screen is closing. */
    public void display() {
        // A context that is not an Activity always shows the dialog; an Activity context shows it
        // only while the Activity is not finishing.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            show();
        }
    }
}
