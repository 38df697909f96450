/*
 * Lists the user's helpdesk tickets, filtered to open or closed ones, pages in more as the list is
 * scrolled, and opens NewTicketActivity to create one. onCreate builds the views and the message
 * handler, then asks for open tickets. fetchTickets shows the loader and sends a
 * LIST_HELPDESK_TICKETS request through RequestSender. The reply arrives as a Handler message with
 * code 2745, which dismisses the loader, stores the reply in ticketsResponse and hands its tickets
 * to showTickets. showTickets shows either the empty-state layout or the RecyclerView, appends
 * each page to the tickets field, and adds a scroll listener that asks for the next page using
 * ticketsResponse's nextToken and limit.
 */
package in.ludo.ninja.helpdesk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.BaseActivityCompat;
import in.ludo.ninja.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickTracker;
import unnamed.LoaderDialog;
import unnamed.Ticket;
import unnamed.TicketItemAnimator;
import unnamed.TicketsAdapter;
import unnamed.TicketsResponse;
import unnamed.ConnectionManager;
import unnamed.Logger;
import unnamed.RequestSender;

@Instrumented
public class TicketsListActivity extends BaseActivityCompat implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView ticketsRecyclerView;
    public TicketsAdapter ticketsAdapter;
    /**
     * Holds the tickets of every page received since the last reset. fetchTickets replaces it with
     * an empty list for a first page, and showTickets uses its emptiness to tell a first page from
     * a later one.
     */
    public ArrayList<Ticket> tickets = new ArrayList<>();
    public LoaderDialog progressHelper;
    /**
     * The last parsed reply; its nextToken and limit feed the next page request, and a nextToken
     * of -1 stops paging.
     */
    public TicketsResponse ticketsResponse;
    /**
     * Mirrors the radio filter: true asks for "open" tickets and false for "closed", and it also
     * picks the empty-state text.
     */
    public boolean showOpenTickets = true;
    public Button createTicketButton, createTicketFab;
    public ImageView backButton;
    public TextView emptyHintText;
    public LinearLayout emptyLayout;
    public LinearLayout bottomLayout;
    public RelativeLayout rootLayout;
    public TextView titleText;
    public TextView emptyMessageText;
    public RadioGroup statusFilter;
    public Handler messageHandler;
    /**
     * Set by the scroll listener when it sends a page request and cleared when a non-empty page is
     * shown, so repeated scroll events do not send the same request again.
     */
    public boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressHelper = new LoaderDialog(this);
        initViews();
        initHandler();
        fetchTickets("open", false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checking the first filter button switches back to open tickets. If that button was not
        // already checked, onCheckedChanged fires and refetches them; if it was, nothing is
        // fetched.
        View view = statusFilter.getChildAt(0);
        RadioButton b = (RadioButton) view;
        b.setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands messageHandler to ConnectionManager on every resume; the message codes it reacts
        // to are the ones in initHandler.
        ConnectionManager.setEventHandler(messageHandler);
    }

    public final void initViews() {
        // An exception in this block is only logged, so any view looked up after the failing step
        // stays null.
        try {
            ticketsRecyclerView = findViewById(R.id.tickets_recycler_view);
            createTicketButton = findViewById(R.id.create_ticket_button);
            emptyLayout = findViewById(R.id.empty_layout);
            bottomLayout = findViewById(R.id.bottom_layout);
            rootLayout = findViewById(R.id.root_layout);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            statusFilter = findViewById(R.id.statusFilters);
            createTicketFab = findViewById(R.id.create_ticket_fab);
            emptyHintText = findViewById(R.id.empty_hint_text);
            emptyMessageText = findViewById(R.id.empty_message_text);
            backButton.setOnClickListener(this);
            createTicketButton.setOnClickListener(this);
            createTicketFab.setOnClickListener(this);
            createTicketButton.setOnClickListener(this);
            statusFilter.setOnCheckedChangeListener(this);

        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ClickTracker.track();
        if (group.getId() == R.id.statusFilters) {
            // Any filter button other than open_tickets_radio counts as closed. Each change starts
            // a first-page fetch rather than a paged one, so the tickets already held are dropped.
            if (checkedId == R.id.open_tickets_radio) {
                showOpenTickets = true;
                fetchTickets("open", false);
            } else {
                showOpenTickets = false;
                fetchTickets("closed", false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        ClickTracker.track();
        // Both create buttons lead to NewTicketActivity, and the back button calls navigateBack;
        // any other view does nothing.
        switch (view.getId()) {
            case R.id.create_ticket_button:
            case R.id.create_ticket_fab:
                intent = new Intent(this, NewTicketActivity.class);
                openActivity(intent, false);
                break;

            case R.id.backButton:
                navigateBack();
        }

    }

    public void fetchTickets(String status, boolean loadMore) {
        // The loader is shown before the request goes out and is dismissed by the handler when
        // code 71 or 2745 arrives.
        showMessage(getString(R.string.fetching_tickets));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            // A page request carries the previous reply's nextToken and limit. If loadMore is true
            // but no reply has arrived yet, the request falls back to a first page.
            if (loadMore && ticketsResponse != null) {
                jsonObject.put("nextToken", ticketsResponse.getNextToken());
                jsonObject.put("limit", ticketsResponse.getLimit());
            } else {
                // Clearing the list here makes showTickets treat the coming reply as a first page,
                // so it builds a new adapter instead of appending. For example, switching the
                // filter calls fetchTickets("closed", false), and the open tickets shown before
                // are replaced rather than kept.
                tickets = new ArrayList<>();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestSender.send(jsonObject, "LIST_HELPDESK_TICKETS");
    }

    public final void hideProgress() {
        try {
            // A missing loader is created before dismissing, so dismiss is never called on null.
            if (progressHelper == null) {
                progressHelper = new LoaderDialog(this);
            }
            progressHelper.dismiss();
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    public final void initHandler() {

        // The callback runs on the Looper of the thread that builds the Handler, which is the
        // thread running onCreate. Returning false also lets the Handler's own handleMessage run.
        messageHandler = new Handler(msg -> {
            switch (msg.what) {
                // Code 70 carries JSON text whose message field is shown in the loader. A missing
                // field shows an empty text.
                case 70:
                    try {
                        JSONObject messageJson = null;
                        messageJson = new JSONObject(msg.obj.toString());
                        showMessage(messageJson.optString("message"));
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                    break;
                case 71:
                    hideProgress();
                    break;
                // Code 2745 carries the ticket list reply. ticketsResponse is replaced even when
                // the reply is not successful, and later page requests use its token; such a
                // reply, or one that fails to parse, leaves the list as it was.
                case 2745:
                    hideProgress();
                    try {
                        JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        ticketsResponse = GsonInstrumentation.fromJson(new Gson(), response, TicketsResponse.class);
                        if (ticketsResponse != null && ticketsResponse.isSuccess()) {
                            showTickets(ticketsResponse.getHelpdeskTickets());
                        }
                    } catch (Exception ex) {
                        Logger.logError(ex);
                    }
                    break;
            }
            return false;
        });
    }

    public final void showMessage(String message) {
        try {
            if (progressHelper == null) {
                progressHelper = progressHelper = new LoaderDialog(this);
            }
            // Formatting with "%s" turns a null message into the text "null".
            progressHelper.show(String.format("%s", message));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * An empty argument leaves loadingMore unchanged. It switches to the empty-state layout when
     * no tickets are held; a later page that comes back empty leaves the tickets shown.
     */
    public final void showTickets(ArrayList<Ticket> tickets) {
        try {
            titleText.setText(getString(R.string.dialog_title_your_activity));
            if (tickets.isEmpty()) {
                if (!this.tickets.isEmpty()) {
                    return;
                }
                // The open-tickets empty view shows the create button and the hint; the
                // closed-tickets empty view hides both.
                if (showOpenTickets) {
                    createTicketButton.setVisibility(View.VISIBLE);
                    emptyHintText.setVisibility(View.VISIBLE);
                    emptyMessageText.setText(getString(R.string.you_dont_have_any_open_tickets_at_the_moment));
                } else {
                    emptyHintText.setVisibility(View.GONE);
                    createTicketButton.setVisibility(View.GONE);
                    emptyMessageText.setText(getString(R.string.you_dont_have_any_resolved_tickets_at_the_moment));
                }
                emptyLayout.setVisibility(View.VISIBLE);
                ticketsRecyclerView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                ticketsRecyclerView.setVisibility(View.VISIBLE);
                // A new layout manager and item animator are set on every non-empty page.
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                ticketsRecyclerView.setLayoutManager(layoutManager);
                ticketsRecyclerView.setItemAnimator(new TicketItemAnimator());
                // A new adapter is made only for a first page. Later pages go through
                // updateTickets, and the list then scrolls to the last row held before this page:
                // with 20 held and 10 new, it scrolls to position 19.
                if (ticketsAdapter == null || this.tickets == null || this.tickets.size() == 0) {
                    ticketsAdapter = new TicketsAdapter(this, tickets);
                    ticketsRecyclerView.setAdapter(ticketsAdapter);
                } else {
                    ticketsAdapter.updateTickets(tickets);
                    ticketsRecyclerView.scrollToPosition(this.tickets.size() - 1);
                }
                // The page is appended after the adapter step, so size() above still counts only
                // the earlier pages.
                this.tickets.addAll(ticketsResponse.getHelpdeskTickets());
                loadingMore = false;
            }
            // A new scroll listener is added on every call, the empty case included.
            ticketsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // visibleItemCount holds the adapter's item count and totalItemCount holds the
                    // last visible position. With 20 items and row 19 visible, 19 + 1 >= 20 marks
                    // the end.
                    int visibleItemCount = layoutManager.getItemCount();
                    int totalItemCount = layoutManager.findLastVisibleItemPosition();
                    boolean endHasBeenReached = totalItemCount + 1 >= visibleItemCount;

                    // Load the next page once the end of the list is visible
                    if (visibleItemCount > 0 && endHasBeenReached && ticketsResponse.getNextToken() != -1 && !loadingMore) {
                        // The flag is set before the request so that later scroll events skip it.
                        // Paging stops once a reply carries a nextToken of -1.
                        loadingMore = true;
                        fetchTickets(showOpenTickets ? "open" : "closed", true);
                    }
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
