/*
 * Lists the user's coin transactions a page at a time and opens a help-desk ticket for a tapped
 * row. loadPage sets loading and sends GET_PASSBOOK with the current nextToken. The 2602 reply
 * reaches onPassbook through the handler that onResume registers. onPassbook appends rows, stores
 * the next token and clears loading. rows and rowTransactions grow in lockstep, one entry each per
 * transaction, so a list position indexes both. Once the token drops below zero, no further
 * requests go out and the load-more button is hidden.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import in.ludo.ninja.helpdesk.NewTicketActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;

/**
 * The passbook: the user's coin transactions, newest first, a page at a time (GET_PASSBOOK
 * {nextToken, limit} → 2602 {transactions, nextToken}; nextToken -1 means no more pages). A tapped
 * row raises a help-desk ticket about that transaction (NewTicketActivity, extra "transaction").
 */
public class ActivityTransactionHistory extends BaseActivityCompat {

    /**
     * Sent as each request's "limit".
     */
    public static final int PAGE_SIZE = 20;

    public Handler handler;
    public ListView listView;
    public TextView emptyText;
    public Button loadMoreButton;
    public ArrayAdapter<String> adapter;
    /**
     * Backs the adapter directly; appending to it shows nothing until notifyDataSetChanged is
     * called.
     */
    public final List<String> rows = new ArrayList<>();
    /** Each row's transaction as the server sent it. */
    public final List<String> rowTransactions = new ArrayList<>();
    /**
     * 0 asks for the first page; each successful reply replaces it, and a negative value stops
     * paging.
     */
    public int nextToken = 0;
    /**
     * Blocks a second request while one is pending; any 2602 reply clears it.
     */
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.transaction_history);
        findViewById(R.id.item_back_iv).setOnClickListener(v -> {
            ClickTracker.track();
            navigateBack();
        });
        listView = findViewById(R.id.transactions_list);
        emptyText = findViewById(R.id.transactions_empty);
        loadMoreButton = findViewById(R.id.load_more);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ClickTracker.track();
            // position is valid for rowTransactions because onPassbook appends to both lists in
            // the same step.
            openActivity(new Intent(this, NewTicketActivity.class).putExtra("transaction", rowTransactions.get(position)), false);
        });
        loadMoreButton.setOnClickListener(v -> {
            ClickTracker.track();
            loadPage();
        });
        handler = new Handler(msg -> {
            if (msg.what == 2602) {
                onPassbook(msg);
            }
            return false;
        });
        loadPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectionManager connectionManager = SessionManager.getInstance().connectionManager;
        connectionManager.context = this;
        connectionManager.activity = this;
        // Re-registered on each resume so passbook replies reach this screen after another one
        // held the connection.
        ConnectionManager.setEventHandler(handler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes every pending message and callback on this handler so none run after the
            // screen is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void loadPage() {
        // For example, a load-more tap while a page is pending, or after a reply with nextToken
        // -1, returns at once without sending.
        if (loading || nextToken < 0) {
            return;
        }
        loading = true;
        JSONObject data = new JSONObject();
        try {
            data.put("nextToken", nextToken);
            data.put("limit", PAGE_SIZE);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        RequestSender.send(data, "GET_PASSBOOK");
    }

    public void onPassbook(Message msg) {
        // Cleared before parsing, so even a failed or unparsable reply lets the user try again.
        loading = false;
        try {
            JSONObject reply = new JSONObject(String.valueOf(msg.obj));
            if (!reply.optBoolean("success")) {
                // Shows the server's error, or a generic message; it is visible only while no rows
                // are loaded. A failed later page therefore keeps the list, and nextToken is
                // unchanged, so load more retries the same page.
                emptyText.setText(reply.optString("error", getString(R.string.something_went_wrong)));
                emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            JSONArray transactions = reply.optJSONArray("transactions");
            // Locale.US keeps month names in English on any device; times use the device's default
            // time zone.
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US);
            for (int i = 0; transactions != null && i < transactions.length(); i++) {
                JSONObject tx = transactions.getJSONObject(i);
                // Only a type of DEBIT, in any letter case, gets "-"; every other type, including
                // a missing one, gets "+". For example, type "debit" with amount "10" starts the
                // second line with "-10 ".
                String sign = "DEBIT".equalsIgnoreCase(tx.optString("type")) ? "-" : "+";
                rows.add(tx.optString("description") + "\n" + sign + tx.optString("amount") + " "
                        + tx.optString("coinType") + " · " + tx.optString("status") + " · "
                        + format.format(new Date(tx.optLong("createdAt"))));
                // The transaction's whole JSON text is kept for the ticket extra.
                rowTransactions.add(tx.toString());
            }
            // A reply without nextToken gives -1, which ends paging.
            nextToken = reply.optInt("nextToken", -1);
            adapter.notifyDataSetChanged();
            emptyText.setText(R.string.no_transactions);
            emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            loadMoreButton.setVisibility(nextToken >= 0 ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            // An entry that is not an object throws inside the loop. Rows added before it stay in
            // the list, but the adapter is not notified and nextToken keeps its old value.
            Logger.logError(e);
        }
    }
}
