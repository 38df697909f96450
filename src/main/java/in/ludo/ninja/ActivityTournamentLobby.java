/*
 * Runs the tournament lobby screen: it asks the server for tournaments through RequestSender, and
 * the replies come back as Handler messages that merge, sort and show them in a list with banners,
 * filter chips and a balance header. The quick-filter chips and the advanced filter sheet both
 * rewrite the shared TournamentRegistry.selectedFilterCodes and then reload, and that set goes out
 * in every list request. A paid join goes from verification to either a wallet deposit or an
 * entry-fee dialog, and then to registration; a free join registers at once. A confirmed
 * registration marks the card, then either shows a waiting fragment or schedules a start reminder.
 * onResume installs messageHandler as the connection's event handler and starts a 30-second
 * refresh timer, which onPause and finish stop.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import in.ludo.ninja.utils.AlarmReceiver;
import in.ludo.ninja.utils.PreferenceManagerApp;
import in.ludo.ninja.utils.TournamentJoinException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdvancedFilterFragment;
import unnamed.AnalyticsKeys;
import unnamed.AnalyticsManager;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BalanceListener;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.EventBus;
import unnamed.FilterAdapter;
import unnamed.FriendsMenuCallback;
import unnamed.ImageLoader;
import unnamed.LimitDialog;
import unnamed.ListItemAnimator;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.OptionDialog;
import unnamed.PayoutDetailsDialog;
import unnamed.PayoutDialog;
import unnamed.ProgressFragment;
import unnamed.RefundDialog;
import unnamed.RegistrationResult;
import unnamed.RequestSender;
import unnamed.ResultCallback;
import unnamed.RoomsResponse;
import unnamed.RoomState;
import unnamed.SessionManager;
import unnamed.TimeUtils;
import unnamed.TournamentAdapter;
import unnamed.TournamentCount;
import unnamed.TournamentCountsResponse;
import unnamed.TournamentFilter;
import unnamed.TournamentInfo;
import unnamed.TournamentListResult;
import unnamed.TournamentRegistry;
import unnamed.UserAddress;
import unnamed.WalletDialogListener;

@Instrumented
public class ActivityTournamentLobby extends BaseActivityCompat implements View.OnClickListener, BalanceListener {

    // Data
    public ArrayList<Object> displayItems = new ArrayList<>();
    /**
     * Tournaments from the server after merging, kept in display order by refreshTournamentView;
     * displayItems above holds this list plus banners and is the list the adapter shows, so
     * adapter positions count banners too.
     */
    public ArrayList<TournamentInfo> tournaments = new ArrayList<>();
    /**
     * Quick-filter chips taken from TournamentRegistry.filters in initRecyclerViews; their
     * selected flags are kept in line with selectedFilterCodes by restoreFilters and
     * deselectAllFilters.
     */
    public ArrayList<TournamentFilter> filters = new ArrayList<>();
    /**
     * Source of the tournament banners inserted into displayItems; loadUserData sets it from the
     * app's socketService, so it stays null until user data has been loaded once.
     */
    public AppConfig bannerData;

    // State
    public Long nextToken;
    /**
     * Set true before a filter-driven reload so that loadTournaments shows the updating loader
     * even when the list is not empty; a successful list response clears it.
     */
    public boolean refreshPending = false;
    /**
     * Tournament whose Join was tapped last; the verification reply, the wallet return and the
     * entry-fee dialog all read it, so it must be set before verifyTournament is called.
     */
    public TournamentInfo selectedTournament;
    /**
     * Room info parsed from the verification reply; its entry fee in rupees feeds the deposit
     * screen and the re-verification after a deposit.
     */
    public RoomsResponse.RoomInfo bootValueInfo;

    // Utilities
    public final ImageLoader configStore = ImageLoader.getInstance();
    public SessionManager userState = SessionManager.getInstance();
    /**
     * Non-null only while the periodic refresh runs; toggleRefreshTimer relies on this null check
     * so that two timers are never started.
     */
    public Timer refreshTimer;
    /**
     * Shared loading dialog; several paths create it lazily, and finish sets it back to null.
     */
    public LoaderDialog loader;
    /**
     * AppConfig instance assigned in initViews; loadUserData prefixes its baseUrl to profile
     * picture paths that do not contain http.
     */
    public AppConfig sessionManager;
    /**
     * Kept so that a limit dialog already on screen is not stacked with a second one when later
     * list responses repeat the limit flags.
     */
    public LimitDialog limitDialog;
    /**
     * Receives server events once onResume passes it to ConnectionManager; its callback, built in
     * initMessageHandler, dispatches on message.what.
     */
    public Handler messageHandler;
    /**
     * Weak reference to this screen as a BalanceListener; the same object is registered with
     * EventBus in onResume and unregistered in onDestroy.
     */
    public WeakReference<BalanceListener> activityRef = new WeakReference<>(this);

    // UI Components
    public RecyclerView tournamentRecycler, filterRecycler;
    public ImageView profileBanner, profileAvatar, nrdButton, howToPlayButton, settingsButton, filterButton, filterIndicator;
    public TextView userNameText, coinsBadge;
    public Button balanceButton, closeButton;
    public TournamentAdapter tournamentAdapter;
    public FilterAdapter filterAdapter;
    /**
     * Current error dialog; showErrorDialog closes any open one before it replaces this field.
     */
    public RoomState confirmDialog;
    /**
     * Entry-fee confirmation dialog; its own callback reads this field to dismiss it.
     */
    public PayoutDialog entryFeeDialog;
    /**
     * Built on first use and reused by later calls to showFilterSheet.
     */
    public AdvancedFilterFragment advancedFilterFragment;
    /**
     * Waiting fragment, created lazily; openCountdown dismisses it when it is visible.
     */
    public ProgressFragment progressFragment;
    public RelativeLayout noResultsLayout;
    public TextView noResultsText, subtitleText;
    public Button resetButton;

    @Override
    public int getLayoutId() {
        return R.layout.layout_screen_tournament_lobby;
    }

    // ==================== Data Loading ====================

    public final void loadTournaments() {
        // Sends one list request; the reply is handled later in messageHandler, so nothing here
        // changes the list. The load-more callback sends this same request.
        try {
            JSONObject payload = new JSONObject();
            // The window runs from two minutes in the past to twelve hours ahead, with at most 200
            // results; for example, at now = 1,000,000,000 ms the bounds are 999,880,000 and
            // 1,043,200,000, so tournaments that started up to two minutes ago still come back.
            payload.put("minTime", TimeUtils.currentTimeMillis() - 2 * 60 * 1000L);  // 2 minutes ago
            payload.put("maxTime", TimeUtils.currentTimeMillis() + 12 * 60 * 60 * 1000L);  // 12 hours from now
            payload.put("limit", 200);
            // The shared selected codes go out as a JSON array; an empty set sends an empty array.
            payload.put("filterCodes", new JSONArray(TournamentRegistry.selectedFilterCodes.toArray()));

            // The first load shows the waiting text. Later loads show the updating text only when
            // a filter change has set refreshPending, so the periodic timer reloads without a
            // loader.
            if (tournaments.size() == 0) {
                showLoader(getResources().getString(R.string.netWaitMsg));
            } else if (refreshPending) {
                showLoader(getString(R.string.txtUpdating));
            }

            // The refresh timer posts this method to the UI thread. It touches no views directly;
            // showLoader posts to the UI thread.
            RequestSender.send(payload, "LIST_TOURNAMENTS");
        } catch (Exception e) {
            // A failure while building or sending the request is only logged, and the screen keeps
            // its current list.
            Logger.logError(e);
        }
    }

    /**
     * Sends the registration request for one tournament by its ltid; the registration result
     * message (2714) dismisses this loader.
     */
    public final void registerForTournament(TournamentInfo tournament) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("ltid", tournament.getLtid());

            showLoader(getResources().getString(R.string.txtRegistering));
            RequestSender.send(payload, "REGISTER_TOURNAMENT");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    // ==================== Message Handling ====================

    public final void initMessageHandler() {
        // Handler.Callback on the thread that runs onCreate, so each case runs there and may touch
        // views; every case that reads message.obj takes the server payload as text.
        messageHandler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message message) {
                // Codes that are not listed fall through with no action.
                switch (message.what) {
                    // Show loader with the server's message
                    case 70:
                        try {
                            // A malformed payload is logged and no loader is shown.
                            JSONObject data = new JSONObject(message.obj.toString());
                            showLoader(data.optString("message"));
                        } catch (JSONException exp) {
                            Logger.logError(exp);
                        }
                        break;

                    // Hide loader
                    case 71:
                        dismissLoader(0);
                        break;

                    // Open profile
                    case 1004:
                        // A dialog is created if needed so that dismiss never hits null; the
                        // profile screen then receives the raw payload as its data extra.
                        if (loader == null) loader = new LoaderDialog(ActivityTournamentLobby.this);
                        loader.dismiss();
                        Intent profileIntent = new Intent(ActivityTournamentLobby.this, ProfileActivity.class);
                        profileIntent.putExtra("data", message.obj.toString());
                        openActivity(profileIntent, false);

                        // Analytics
                        HashMap<String, Object> profileEventMap = new HashMap<>();
                        profileEventMap.put("uid", PreferenceManagerApp.getSavedUserId());
                        profileEventMap.put("packageName", "in.ludo.ninjagold");
                        profileEventMap.put("date", new Date(TimeUtils.currentTimeMillis()));
                        profileEventMap.put("initiated_from", "tournament_lobby");
                        AnalyticsManager.getInstance().getTracker(ActivityTournamentLobby.this)
                                .pushEvent(AnalyticsManager.getInstance().eventProfile, profileEventMap);
                        break;

                    // Open notifications
                    case 1054:
                        // Same pattern as the profile case, but it opens notifications with the
                        // raw payload.
                        if (loader == null) loader = new LoaderDialog(ActivityTournamentLobby.this);
                        loader.dismiss();
                        Intent notifIntent = new Intent(ActivityTournamentLobby.this, Activity_Notifications.class);
                        notifIntent.putExtra("data", message.obj.toString());
                        openActivity(notifIntent, false);
                        break;

                    // Tournament list received
                    case 2713: {
                        // Only a response whose success is true is used; any other response leaves
                        // the list as it is, apart from the loader being dismissed.
                        try {
                            dismissLoader(0);
                            if (message.obj != null) {
                                JsonObject response = JsonParser.parseString(message.obj.toString()).getAsJsonObject();
                                if (response != null && response.has("success") && response.get("success").getAsBoolean()) {
                                    TournamentListResult.TournamentListResponse tournamentResponse = GsonInstrumentation.fromJson(new Gson(), response.toString(), TournamentListResult.TournamentListResponse.class);
                                    nextToken = tournamentResponse.getNextToken();
                                    // A zero or missing next token means there are no further
                                    // pages, so load-more is turned off.
                                    if (nextToken == null || nextToken == 0)
                                        tournamentAdapter.hasMore = false;
                                    refreshPending = false;

                                    // The no-results panel appears only when the list is empty, at
                                    // least one filter code is selected and the server sent a
                                    // no-result text. An empty text keeps the panel's existing
                                    // text; for example, zero tournaments, one selected code and
                                    // text "" show the panel with its old text.
                                    if (tournamentResponse.getTournamentList().size() == 0 && TournamentRegistry.selectedFilterCodes.size() > 0 && tournamentResponse.getNoResultText() != null) {
                                        if (!tournamentResponse.getNoResultText().isEmpty()) {
                                            noResultsText.setText(tournamentResponse.getNoResultText());
                                        }
                                        noResultsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        noResultsLayout.setVisibility(View.GONE);
                                    }

                                    // Merge before sorting: refreshTournamentView relies on
                                    // tournaments already holding exactly the server's current
                                    // set.
                                    mergeTournamentList(tournamentResponse.getTournamentList());
                                    refreshTournamentView();

                                    // A limit dialog appears when the daily limit is exceeded, or
                                    // when only the lifetime limit is exceeded and gold is not
                                    // enabled. The second constructor argument is false only in
                                    // the lifetime-only case: daily=false with lifetime=true gives
                                    // false, while daily=true gives true whatever the lifetime
                                    // flag is.
                                    if (tournamentResponse.isDailyLimitExceeded() || (tournamentResponse.isLifetimeLimitExceeded() && !AppUtils.isGoldEnabled(ActivityTournamentLobby.this))) {
                                        if (limitDialog == null || !limitDialog.isShowing()) {
                                            limitDialog = new LimitDialog(ActivityTournamentLobby.this, tournamentResponse.isDailyLimitExceeded() || !tournamentResponse.isLifetimeLimitExceeded(), tournamentResponse.isBlocking(), tournamentResponse.getLimitDescription());
                                            limitDialog.display();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;
                    }

                    // Registration counts updated
                    case 2731: {
                        try {
                            if (message.obj != null) {
                                // Counts only pass through updateRegistrationCounts, which never
                                // lowers a number; a response with flag false or no data is
                                // ignored.
                                TournamentCountsResponse countsResponse = GsonInstrumentation.fromJson(new Gson(), message.obj.toString(), TournamentCountsResponse.class);
                                if (countsResponse.flag && countsResponse.getData() != null) {
                                    updateRegistrationCounts(countsResponse.getData());
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;
                    }

                    // Registration result
                    case 2714:
                        // The loader is dismissed before parsing, so a parse failure still clears
                        // it.
                        dismissLoader(0);
                        try {
                            JsonObject responseJson = JsonParser.parseString(message.obj.toString()).getAsJsonObject();
                            // Two checks apply, first the raw JSON success flag and then the typed
                            // success field; the tournament is marked registered only when both
                            // are true.
                            if (responseJson != null && responseJson.has("success") && responseJson.get("success").getAsBoolean()) {
                                RegistrationResult.RegisterResponse registerResponse = GsonInstrumentation.fromJson(new Gson(), responseJson, RegistrationResult.RegisterResponse.class);
                                if (registerResponse != null && registerResponse.success) {
                                    markRegistered(registerResponse.ltid, registerResponse.numRegistrations);
                                    // An entry fee of zero logs a custom free-registration event;
                                    // any other fee logs a spend-credits event with the fee as
                                    // text in the amount property. Revenue and tax are zero in
                                    // both.
                                    if (registerResponse.entryFee == 0) {
                                        new BranchEvent("FREE_TOURNAMENT_REGISTRATION")
                                                .setCurrency(CurrencyType.INR)
                                                .setDescription("Customer registered for a free tournament")
                                                .setRevenue(0.0)
                                                .setTax(0.0)
                                                .addCustomDataProperty("amount", "0")
                                                .logEvent(ActivityTournamentLobby.this);
                                    } else {
                                        new BranchEvent(BRANCH_STANDARD_EVENT.SPEND_CREDITS)
                                                .setCurrency(CurrencyType.INR)
                                                .setDescription("Customer paid for a tournament")
                                                .setRevenue(0.0)
                                                .setTax(0.0)
                                                .addCustomDataProperty("amount", String.valueOf(registerResponse.entryFee))
                                                .logEvent(ActivityTournamentLobby.this);
                                    }
                                } else if (registerResponse != null && registerResponse.error != null && !registerResponse.error.isEmpty()) {
                                    Toast.makeText(ActivityTournamentLobby.this, registerResponse.error, Toast.LENGTH_SHORT).show();
                                }
                            } else if (responseJson != null) {
                                Toast.makeText(ActivityTournamentLobby.this, responseJson.get("error").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    // Registered for a tournament
                    case 2716: {
                        try {
                            // Both lookups throw JSONException when data or its ltid is missing,
                            // and the catch then skips the fragment.
                            JSONObject dataJson = new JSONObject(message.obj.toString()).getJSONObject("data");
                            // Only reached when the payload carries an ltid
                            dataJson.getLong("ltid");
                            showProgressFragment();
                        } catch (JSONException e) {
                            Logger.logError(e);
                        }
                        break;
                    }

                    // Tournament countdown started
                    case 2717: {
                        try {
                            JSONObject dataJson = new JSONObject(message.obj.toString()).getJSONObject("data");
                            // The timer value becomes the countdown offset; this path leaves
                            // getTournamentDetails unset on the countdown intent.
                            long ltid = dataJson.getLong("ltid");
                            int offset = dataJson.getInt("timer");
                            openCountdown(ltid, offset, false);
                        } catch (JSONException e) {
                            Logger.logError(e);
                        }
                        break;
                    }

                    // Tournament verification result
                    case 2736:
                        try {
                            // Reply to a paid-join verification, started either by onJoinClick or
                            // by a successful deposit in onActivityResult.
                            dismissLoader(0);
                            if (message.obj != null) {
                                JsonObject responseJson = JsonParser.parseString(message.obj.toString()).getAsJsonObject();
                                if (responseJson != null && responseJson.has("success") && responseJson.get("success").getAsBoolean() && responseJson.has("data")) {
                                    bootValueInfo = GsonInstrumentation.fromJson(new Gson(), responseJson.get("data").toString(), RoomsResponse.RoomInfo.class);
                                    // A null room info counts as insufficient balance, but on the
                                    // deposit branch nothing opens then, because the inner check
                                    // needs bootValueInfo.
                                    if (bootValueInfo == null || bootValueInfo.isBalanceInsufficient()) {
                                        // The deposit screen opens only when deposits are enabled
                                        // and no real money is locked; otherwise the option dialog
                                        // with a wallet listener is shown. The deposit is
                                        // requested with code 102, which onActivityResult handles.
                                        if (((PreferenceManagerApp) getApplicationContext()).socketService.isDepositEnabled() && !AppUtils.hasLockedRealMoney(ActivityTournamentLobby.this)) {
                                            if (bootValueInfo != null) {
                                                Intent depositIntent = new Intent(ActivityTournamentLobby.this, WalletActivity.class);
                                                depositIntent.putExtra("showPaymentDialog", true);
                                                depositIntent.putExtra("isJoinRoom", false);
                                                depositIntent.putExtra("entryFee", bootValueInfo.getBootvalueInRupees());
                                                openActivityForResult(depositIntent, 102);
                                            }
                                        } else {
                                            new OptionDialog(ActivityTournamentLobby.this, new WalletDialogListener(ActivityTournamentLobby.this)).setDismissible(true).display();
                                        }
                                    } else {
                                        // The balance is enough, so the fee is confirmed in a
                                        // dialog before registering.
                                        showEntryFeeDialog(true);
                                    }
                                } else if (responseJson != null && responseJson.has("errorType") && responseJson.get("errorType").toString().contains("location")) {
                                    // The address the user chooses is sent straight back through
                                    // submitAddress.
                                    requestUserAddress(responseJson.has("state") ? responseJson.get("state").getAsString() : "Assam", address -> {
                                        submitAddress(address);
                                    });
                                } else if (responseJson != null && responseJson.has("error")) {
                                    Toast.makeText(ActivityTournamentLobby.this, responseJson.get("error").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JsonParseException e) {
                            // Only Gson parse failures are caught here; other runtime exceptions
                            // from this case are not.
                            Logger.logError(e);
                        }
                        break;

                    // Coins updated
                    case 1083:
                        // A coins update reloads the whole header: balance, avatar, name and
                        // badge.
                        loadUserData();
                        break;

                    // Filters changed
                    case 2742:
                        // A reset needs the filter config; without it this message is ignored.
                        if (TournamentRegistry.filters != null) {
                            resetFilters();
                        }
                        break;

                    // Tournament list error
                    case 2743:
                        // A list error only clears the loader, and the current list stays.
                        dismissLoader(0);
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which a plain
                // Handler leaves empty.
                return false;
            }
        });
    }

    // ==================== Helper Methods ====================

    public final void mergeTournamentList(ArrayList<TournamentInfo> model) {
        // Makes tournaments match model by ltid: entries absent from model are dropped, matching
        // entries are replaced in place by the new object, and new ones are appended at the end.
        // For example, [1,2,3] merged with [3,4] gives [3,4] before sorting.
        ArrayList<Integer> indexToRemove = new ArrayList<>();

        // Scanning from the end collects the indices in descending order, so removing them one by
        // one never shifts an index that is still waiting to be removed.
        for (int i = tournaments.size() - 1; i >= 0; i--) {
            Long id = tournaments.get(i).getLtid();
            boolean isMatch = false;
            for (TournamentInfo info : model) {
                if (info.getLtid().equals(id)) {
                    isMatch = true;
                }
            }
            if (!isMatch) {
                indexToRemove.add(i);
            }
        }

        for (Integer i : indexToRemove) {
            // intValue makes remove take an index; remove(Integer) would instead look for an equal
            // element.
            tournaments.remove(i.intValue());
        }

        for (TournamentInfo info : model) {
            int index = 0;
            boolean updated = false;
            // Stops at the first entry with a matching ltid.
            while (index < tournaments.size() && !updated) {
                if (tournaments.get(index).getLtid().equals(info.getLtid())) {
                    tournaments.set(index, info);
                    updated = true;
                }
                index++;
            }
            // A model entry that matched nothing is new and goes last; refreshTournamentView sets
            // the order later.
            if (!updated) {
                tournaments.add(info);
            }
        }
    }

    /**
     * Puts upcoming tournaments first with the soonest start on top, then the ones already started
     * with the latest start first; it then rebuilds displayItems with banners and notifies the
     * adapter. For example, starts 10, 50 and 30 with now at 20 sort descending to 50, 30, 10; two
     * are upcoming, so those two are re-sorted ascending, giving 30, 50, 10.
     */
    public void refreshTournamentView() {
        // The lambda's parameters are swapped, so this sorts in descending order of start time.
        Collections.sort(tournaments, (s2, s1) -> s1.getStartTime().compareTo(s2.getStartTime()));

        int count = 0;
        for (TournamentInfo tournament : tournaments) {
            // Counts tournaments that start after now; after the descending sort they are exactly
            // the first count entries.
            if (tournament.getStartTime() > TimeUtils.currentTimeMillis()) {
                count++;
            }
        }

        // subList is a view, so sorting it reorders those entries inside tournaments itself.
        Collections.sort(tournaments.subList(0, count), (s1, s2) -> s1.getStartTime().compareTo(s2.getStartTime()));
        displayItems.clear();
        displayItems.addAll(tournaments);

        if (bannerData != null && bannerData.tournamentBanners != null && bannerData.tournamentBanners.size() > 0) {
            for (int j = 0; j < bannerData.tournamentBanners.size(); j++) {
                // A banner goes at its placement index when the list is already longer than that
                // index, otherwise at the front. Banners are inserted in order, so each insert
                // shifts later positions by one; for example, 5 items with placements 2 and 9 put
                // the first banner at 2 and the second at 0.
                if (displayItems.size() > bannerData.tournamentBanners.get(j).getPlacementIndex()) {
                    displayItems.add(bannerData.tournamentBanners.get(j).getPlacementIndex(), bannerData.tournamentBanners.get(j));
                } else {
                    displayItems.add(0, bannerData.tournamentBanners.get(j));
                }
            }
        }

        // The adapter shares the displayItems list object, so later in-place changes such as those
        // in markRegistered are seen by it.
        tournamentAdapter.items = displayItems;
        tournamentAdapter.notifyDataSetChanged();

        // Among the tournaments already started, the first one that has a registration status and
        // is joinable opens the countdown screen with details requested; at most one is opened per
        // refresh.
        for (int i = count; i < tournaments.size(); i++) {
            if (!tournaments.get(i).getRegistrationStatus().isEmpty() && tournaments.get(i).isJoinable()) {
                openCountdown(tournaments.get(i).getLtid(), 0, true);
                break;
            }
        }
    }

    /**
     * Raises each tournament's registration count to the server's count and never lowers it, so a
     * stale count cannot undo a newer value set on registration; counts for ltids not in the list
     * are skipped.
     */
    public final void updateRegistrationCounts(ArrayList<TournamentCount> counts) {
        for (TournamentCount count : counts) {
            for (TournamentInfo tournament : tournaments) {
                if (count.getLtid().equals(tournament.getLtid())) {
                    if (count.getNumRegistrations() > tournament.getNumRegistrations()) {
                        tournament.setNumRegistrations(count.getNumRegistrations());
                    }
                    // ltids are treated as unique, so the inner scan stops at the first match.
                    break;
                }
            }
        }
        tournamentAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the card by ltid in displayItems, marks it REGISTERED with the server's count,
     * refreshes that one row, sends the registration analytics and then acts on the start time. It
     * returns after the first match and does nothing when the ltid is not shown.
     */
    public void markRegistered(Long ltid, int numRegistrations) {
        int i = 0;
        for (Object item : displayItems) {
            if (item instanceof TournamentInfo) {
                TournamentInfo tournament = (TournamentInfo) item;
                if (tournament.getLtid().equals(ltid)) {
                    Log.d("ActivityTournamentLobby", "refreshRegistrations: " + tournament.getRegistrationStatus());
                    tournament.setRegistrationStatus("REGISTERED");
                    Log.d("ActivityTournamentLobby", "refreshRegistrations: " + tournament.getRegistrationStatus());
                    tournament.setNumRegistrations(numRegistrations);
                    // i counts every displayItems entry, banners included, so it equals the
                    // adapter position.
                    tournamentAdapter.notifyItemChanged(i);

                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("uid", PreferenceManagerApp.getSavedUserId());
                    eventMap.put("tournament_id", tournament.getLtid());
                    eventMap.put("entry_fee", tournament.getEntryFee());
                    eventMap.put("type", tournament.getTournamentType());
                    eventMap.put("reg_count", tournament.getNumRegistrations());
                    // The prize pot is looked up with the max player count as a string key, so 4
                    // players reads key "4"; it is left out when absent.
                    String key = String.valueOf(tournament.getMaxNumberOfPlayers());
                    if (tournament.getPrizePot() != null && tournament.getPrizePot().containsKey(key)) {
                        eventMap.put("prize_pot", tournament.getPrizePot().get(key));
                    }
                    if (tournament.getDescription() != null && !tournament.getDescription().isEmpty()) {
                        eventMap.put("distribution", tournament.getDescription());
                    }
                    eventMap.put("start_time", tournament.getStartTime());
                    eventMap.put("reg_time", TimeUtils.currentTimeMillis());
                    eventMap.put("date", new Date(TimeUtils.currentTimeMillis()));
                    eventMap.put("packageName", "in.ludo.ninjagold");

                    AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().registrationEvent, eventMap);
                    AnalyticsManager.getInstance().trackEvent(AnalyticsKeys.TOURNAMENT_REGISTRATION, eventMap);
                    AnalyticsManager.getInstance().trackEvent(AnalyticsKeys.TOURNAMENT_ENTRY, eventMap);

                    // If the tournament starts within 15 seconds, or has already started, the
                    // waiting fragment is shown right away; otherwise a reminder is set for its start.
                    if (tournament.getStartTime() - TimeUtils.currentTimeMillis() < 15000L) {
                        showProgressFragment();
                    } else {
                        AlarmReceiver.schedule(this, tournament.getLtid(), tournament.getStartTime());
                    }
                    return;
                }
            }
            i++;
        }
    }

    /**
     * Turns off any advanced filter and returns the quick chips to the configured defaults, then
     * reloads with the updating loader and logs the change as a reset.
     */
    public final void resetFilters() {
        TournamentRegistry.advancedFilterActive = false;
        TournamentRegistry.selectedFilterCodes.clear();
        // Chips are cleared before restoreFilters re-selects the default codes; restoreFilters
        // only ever sets flags to true, so without this step old selections would stay lit.
        deselectAllFilters();
        restoreFilters(true);

        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }

        filterIndicator.setVisibility(View.GONE);
        filterButton.setSelected(false);
        refreshPending = true;
        loadTournaments();
        trackFilterChange("NO MATCH", true);
    }

    public final void deselectAllFilters() {
        for (TournamentFilter filter : filters) {
            filter.setSelected(false);
        }
    }

    /**
     * With selectDefault true, the shared codes are first replaced by the config's defaults; then
     * each chip whose code is in the set is marked selected, and chips not in the set keep their
     * current flag.
     */
    public final void restoreFilters(boolean selectDefault) {
        if (selectDefault) {
            TournamentRegistry.selectedFilterCodes.clear();
            TournamentRegistry.selectedFilterCodes.addAll(TournamentRegistry.filters.defaultSelected);
        }

        for (TournamentFilter filter : filters) {
            for (String selectedCode : TournamentRegistry.selectedFilterCodes) {
                if (filter.code.equals(selectedCode)) {
                    filter.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Starting creates a timer that fires at once and then every 30 seconds, posting
     * loadTournaments to the UI thread; stopping cancels it and drops the reference. A start while
     * one is running, or a stop while none is, does nothing.
     */
    public final void toggleRefreshTimer(boolean start) {
        if (start && refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // A tick is skipped while the app context is not available.
                    if (PreferenceManagerApp.getAppContext() != null) {
                        runOnUiThread(() -> loadTournaments());
                    }
                }
            }, 0L, 30000L);
        } else if (!start && refreshTimer != null) {
            // purge drops cancelled tasks from the queue and cancel ends the timer; the null lets
            // a later start create a new Timer, because a cancelled Timer cannot take new tasks.
            refreshTimer.purge();
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Fills the header from the session: banner size, avatar, name, summed balance and banner
     * data. With no user data it asks the connection manager to connect or prompt for login
     * instead; the badge is updated in both cases.
     */
    public final void loadUserData() {
        logDebug("set Userata ::: " + (userState.userStore.getData() != null));
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) profileBanner.getLayoutParams();
        // The banner height is the screen width divided by 4.1, truncated; for example, a screen
        // 1080 px wide gives 263 px.
        lp.height = (int) (userState.screenWidth / 4.1);
        lp.width = userState.screenWidth;

        if (userState.userStore.getData() != null && userState.userStore.getData().length() > 0) {
            String configUrl = userState.profilePicUrl;
            // A path without http is treated as relative and gets the config's baseUrl in front; a
            // null URL is passed on unchanged.
            if (configUrl != null && !configUrl.contains("http")) {
                configUrl = sessionManager.baseUrl + configUrl;
            }

            logDebug("Profile picture =>>>> URL : " + configUrl);
            configStore.load(ActivityTournamentLobby.this, configUrl, profileAvatar, null);
            userNameText.setText(PreferenceManagerApp.getUserName());

            PreferenceManagerApp socketData = (PreferenceManagerApp) getApplicationContext();
            if (socketData.apiService != null) {
                // The balance is actual plus added plus bonus coins, formatted according to
                // whether real money is locked.
                balanceButton.setText(AppUtils.formatDecimal(
                        (socketData.apiService.getUserDetail().getActualCoins() +
                                socketData.apiService.getUserDetail().getAddedCoins() +
                                socketData.apiService.getUserDetail().getBonusCoins()),
                        AppUtils.hasLockedRealMoney(this)));
            }

            // bannerData keeps its previous value when socketService is null.
            if (socketData.socketService != null) {
                bannerData = socketData.socketService;
            }
        } else {
            logDebug("set Userata ::: 2 " + (userState.userStore.getData() != null));
            Logger.info("Calling socket connection from Play Online on Setting user data and Signup Data null");
            userState.connectionManager.connectOrPromptLogin(getString(R.string.txtOffline));
        }

        updateCoinsBadge();
    }

    // ==================== UI Methods ====================

    public void showErrorDialog(String title, String message) {
        // Only one error dialog is kept: an open one is closed before the new one replaces the
        // field. Its confirm button closes it, and its cancel does nothing.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.close();
        }

        confirmDialog = new RoomState(ActivityTournamentLobby.this, new FriendsMenuCallback() {
            @Override
            public void onConfirm() {
                ClickTracker.track();
                confirmDialog.close();
            }

            @Override
            public void onCancel() {
            }
        });

        confirmDialog.display();
        confirmDialog.setMessages(message, title, getString(R.string.txtClose), null);
    }

    public void showEntryFeeDialog(boolean sufficientBal) {
        // Nothing appears without a selected tournament. The callback dismisses the dialog and
        // registers for selectedTournament whatever boolean it receives, and the dialog also gets
        // bootValueInfo.
        if (selectedTournament != null) {
            entryFeeDialog = new PayoutDialog(ActivityTournamentLobby.this, sufficientBal, String.valueOf(selectedTournament.getEntryFee()), selectedTournament.getMaxNumberOfPlayers(), new ResultCallback() {
                @Override
                public void onResult(boolean confirm) {
                    entryFeeDialog.dismiss();
                    registerForTournament(selectedTournament);
                }
            }, bootValueInfo);
            entryFeeDialog.setMessage(selectedTournament.getDescription());
            entryFeeDialog.showSafely();
        }
    }

    public void showFilterSheet() {
        // The callback is built once, together with the fragment. An empty selection means a
        // reset: advanced mode is turned off and the default chips are restored. A non-empty
        // selection turns advanced mode on and clears every quick chip.
        try {
            if (advancedFilterFragment == null) {
                advancedFilterFragment = new AdvancedFilterFragment(this, selectedFilters -> {
                    boolean reset = false;
                    if (selectedFilters.size() > 0) {
                        TournamentRegistry.advancedFilterActive = true;
                        filterIndicator.setVisibility(View.VISIBLE);
                        filterButton.setSelected(true);
                        deselectAllFilters();
                    } else {
                        reset = true;
                        TournamentRegistry.advancedFilterActive = false;
                        filterIndicator.setVisibility(View.GONE);
                        filterButton.setSelected(false);
                        deselectAllFilters();
                        restoreFilters(true);
                    }

                    if (filterAdapter != null) {
                        filterAdapter.notifyDataSetChanged();
                    }

                    // When filters were chosen in the sheet, the selected codes end up being
                    // exactly those filters.
                    if (!reset) {
                        TournamentRegistry.selectedFilterCodes.clear();
                        for (TournamentFilter filter : selectedFilters) {
                            TournamentRegistry.selectedFilterCodes.add(filter.code);
                        }
                    }

                    refreshPending = true;
                    loadTournaments();
                    trackFilterChange("ADVANCED", reset);
                });
            }

            // isAdded stops the same fragment from being shown twice; an IllegalStateException
            // from showing it is logged.
            if (!advancedFilterFragment.isAdded()) {
                advancedFilterFragment.show(getSupportFragmentManager(), advancedFilterFragment.getTag());
            }
        } catch (IllegalStateException exp) {
            Logger.logError(exp);
        }
    }

    /**
     * Creates the waiting fragment once, shows it only when it is not already added, and logs an
     * IllegalStateException from showing it.
     */
    synchronized public void showProgressFragment() {
        try {
            if (progressFragment == null) {
                progressFragment = new ProgressFragment();
            }

            if (!progressFragment.isAdded()) {
                progressFragment.show(getSupportFragmentManager(), progressFragment.getTag());
            }
        } catch (IllegalStateException exp) {
            Logger.logError(exp);
        }
    }

    /**
     * Closes a visible waiting fragment and opens the countdown screen for the ltid with the given
     * offset. newTournament adds getTournamentDetails=true; the refresh and Join paths pass true,
     * while the server's countdown message passes false.
     */
    public void openCountdown(long tournamentId, int timerOffset, boolean newTournament) {
        if (progressFragment != null && progressFragment.isVisible()) {
            progressFragment.dismissAllowingStateLoss();
        }

        Intent intent = new Intent(ActivityTournamentLobby.this, ActivityCountdownAndLobby.class);
        intent.putExtra("ltid", tournamentId);
        intent.putExtra("countdownOffset", timerOffset);

        if (newTournament) {
            intent.putExtra("getTournamentDetails", true);
        }

        openActivity(intent, true);
    }

    public void updateCoinsBadge() {
        // The badge shows the session's unreadCount when it is positive and is hidden otherwise.
        if (userState.unreadCount > 0) {
            coinsBadge.setVisibility(View.VISIBLE);
            coinsBadge.setText(String.valueOf(userState.unreadCount));
        } else {
            coinsBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a filter event, then stores the current codes as lastAppliedFilters, so each event's
     * previous value is whatever the last event saved. state is APPLIED while nothing has been
     * saved yet and CHANGED after that.
     */
    public final void trackFilterChange(String filterType, boolean isReset) {
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("uid", PreferenceManagerApp.getSavedUserId());
        eventData.put("packageName", "in.ludo.ninjagold");
        eventData.put("date", new Date(TimeUtils.currentTimeMillis()));
        eventData.put("t", filterType);
        eventData.put("reset", isReset);
        eventData.put("state", TournamentRegistry.lastAppliedFilters.isEmpty() ? "APPLIED" : "CHANGED");

        StringBuilder selectedFiltersList = new StringBuilder();
        // j counts from 1 so that no separator follows the last code: codes A and B give "A , B",
        // and an empty set gives an empty string.
        int j = 1;
        for (String code : TournamentRegistry.selectedFilterCodes) {
            selectedFiltersList.append(code).append(j == TournamentRegistry.selectedFilterCodes.size() ? "" : " , ");
            j = j + 1;
        }

        eventData.put("newAppliedFilters", selectedFiltersList.toString());
        eventData.put("prevAppliedFilters", TournamentRegistry.lastAppliedFilters);

        AnalyticsManager.getInstance().getTracker(ActivityTournamentLobby.this)
                .pushEvent(AnalyticsManager.getInstance().filterEvent, eventData);

        TournamentRegistry.lastAppliedFilters = selectedFiltersList.toString();
    }

    public void submitAddress(UserAddress address) {
        // Sends the four address fields under SET_USER_ADDRESS and shows the waiting loader; a
        // JSON failure is logged and nothing is sent.
        JSONObject payload = new JSONObject();
        try {
            payload.put("state", address.getState());
            payload.put("district", address.getDistrict());
            payload.put("country", address.getCountry());
            payload.put("rawAddress", address.getRawAddress());

            showLoader(getString(R.string.netWaitMsg));

            RequestSender.send(payload, "SET_USER_ADDRESS");
        } catch (JSONException e) {
            Logger.logError(e);
        }
    }

    public final void throwJoinError(String errorMsg) {
        // Builds and logs a TournamentJoinException; the catch means it never reaches the caller.
        try {
            throw new TournamentJoinException(errorMsg);
        } catch (TournamentJoinException tex) {
            Logger.logError(tex);
        }
    }

    public void verifyTournament(int entryFee, long tournamentId) {
        // Asks the server to check a paid join, with the fee as bootValue; the reply is handled by
        // the verification case in messageHandler.
        JSONObject payload = new JSONObject();
        try {
            payload.put("bootValue", entryFee);
            payload.put("ltid", tournamentId);

            showLoader(getString(R.string.netWaitMsg));
            RequestSender.send(payload, "VERIFY_TOURNAMENT");
        } catch (JSONException e) {
            Logger.logError(e);
        }
    }

    public void showLoader(String message) {
        try {
            // Posted to the UI thread so that callers on other threads can use it; the message
            // goes through %s, so a null shows as the text null.
            runOnUiThread(() -> {
                logDebug("<<<<<<<< LOADER SHOW IN LOGIN SCREEN: " + message);
                if (loader == null) {
                    loader = new LoaderDialog(ActivityTournamentLobby.this);
                }
                loader.show(String.format("%s", message));
            });
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    public void dismissLoader(int state) {
        try {
            // Runs on the caller's thread, unlike showLoader; a missing loader is created only so
            // that dismiss has a target.
            if (loader == null) {
                loader = new LoaderDialog(ActivityTournamentLobby.this);
            }
            loader.dismiss();
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the deposit result, request 102, is handled, and a null intent is ignored. A
        // success with known room info re-verifies with the same fee and the selected ltid, which
        // sends the flow back to the verification reply; any other result shows the
        // unable-to-register dialog.
        if (requestCode == 102 && intent != null) {
            if (intent.getBooleanExtra("isSuccess", false)) {
                if (bootValueInfo != null) {
                    verifyTournament(bootValueInfo.getBootvalueInRupees(), selectedTournament.getLtid());
                    return;
                }
            }
            showErrorDialog(getResources().getString(R.string.txtUnableToRegister), getResources().getString(R.string.txtFailedToOpenWallet));
        }
    }

    // ==================== Initialize ====================

    public final void initRecyclerViews() {
        // Sets up the tournament list and, when filter config exists, the quick-filter chips; a
        // failure is logged and whatever comes after it is left uninitialised.
        try {
            tournamentRecycler = findViewById(R.id.tournamentRecycler);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            tournamentRecycler.setHasFixedSize(true);
            tournamentRecycler.setLayoutManager(layoutManager);
            tournamentRecycler.setItemAnimator(new ListItemAnimator());

            tournamentAdapter = new TournamentAdapter(ActivityTournamentLobby.this, displayItems, new TournamentAdapter.TournamentListener() {
                @Override
                public void onLoadMore() {
                    // Load-more sends the same full request as a refresh.
                    loadTournaments();
                }

                @Override
                public void onCardClick(TournamentInfo tournament) {
                    ClickTracker.track();
                    new PayoutDetailsDialog(ActivityTournamentLobby.this, tournament.getDistribution(), String.valueOf(tournament.getEntryFee()), tournament.getMaxNumberOfPlayers()).display();
                }

                @Override
                public void onJoinClick(TournamentInfo tournament) {
                    ClickTracker.track();
                    // An empty registration status means not yet registered: a free tournament
                    // registers at once, and a paid one is verified first. A registered, joinable
                    // tournament opens the countdown; a registered one that is not joinable only
                    // logs.
                    if (tournament.getRegistrationStatus().isEmpty()) {
                        selectedTournament = tournament;
                        if (selectedTournament.getEntryFee() == 0) {
                            registerForTournament(selectedTournament);
                        } else {
                            verifyTournament(selectedTournament.getEntryFee(), selectedTournament.getLtid());
                        }
                    } else if (tournament.isJoinable()) {
                        openCountdown(tournament.getLtid(), 0, true);
                    } else {
                        throwJoinError("isJoinable: false");
                    }
                }
            });

            // Load-more starts switched off; a list reply without a next token also switches it
            // off.
            tournamentAdapter.hasMore = false;
            tournamentRecycler.setAdapter(tournamentAdapter);

            LinearLayout quickFilterHorizontalLayout = findViewById(R.id.quickFilterHorizontalLayout);
            // Filter views are looked up only when filter config exists, so filterButton and
            // filterIndicator stay null otherwise.
            if (TournamentRegistry.filters != null) {
                quickFilterHorizontalLayout.setVisibility(View.VISIBLE);
                filterButton = findViewById(R.id.filterButton);
                filterIndicator = findViewById(R.id.filterIndicator);
                filterButton.setOnClickListener(this);

                filters = TournamentRegistry.filters.getFilters(TournamentFilter.QUICK_FILTER);

                // The advanced state is static in TournamentRegistry, so a recreated screen shows
                // the indicator as it was left.
                if (TournamentRegistry.advancedFilterActive) {
                    filterIndicator.setVisibility(View.VISIBLE);
                    filterButton.setSelected(true);
                } else {
                    filterIndicator.setVisibility(View.GONE);
                    filterButton.setSelected(false);
                }

                if (filters.size() > 0) {
                    // Defaults are applied only when no codes are selected yet, so an earlier
                    // selection survives recreation.
                    restoreFilters(TournamentRegistry.selectedFilterCodes.size() == 0);

                    filterRecycler = findViewById(R.id.filterRecycler);
                    LinearLayoutManager filterLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
                    filterRecycler.setHasFixedSize(true);
                    filterRecycler.setLayoutManager(filterLayoutManager);

                    filterAdapter = new FilterAdapter(this, filters, new FilterAdapter.FilterListener() {
                        @Override
                        public void onFilterClick(TournamentFilter selectedFilter) {
                            ClickTracker.track();
                            TournamentRegistry.selectedFilterCodes.clear();
                            TournamentRegistry.advancedFilterActive = false;
                            filterIndicator.setVisibility(View.GONE);
                            filterButton.setSelected(false);

                            // The clicked chip keeps its own selected flag while all others are
                            // cleared, so at most one quick chip stays selected. If it ends up
                            // unselected the defaults come back, and the event's reset flag is
                            // then true.
                            boolean aggregate = selectedFilter.isSelected();
                            deselectAllFilters();
                            selectedFilter.setSelected(aggregate);

                            if (selectedFilter.isSelected()) {
                                TournamentRegistry.selectedFilterCodes.add(selectedFilter.code);
                            } else {
                                restoreFilters(true);
                            }

                            filterAdapter.notifyDataSetChanged();

                            refreshPending = true;
                            loadTournaments();
                            trackFilterChange("QUICK", !aggregate);
                        }
                    });
                    filterRecycler.setAdapter(filterAdapter);
                }
            } else {
                quickFilterHorizontalLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    public final void initViews() {
        try {
            loader = new LoaderDialog(ActivityTournamentLobby.this);

            profileBanner = findViewById(R.id.profileBanner);
            profileAvatar = findViewById(R.id.profileAvatar);
            userNameText = findViewById(R.id.userNameText);
            balanceButton = findViewById(R.id.balanceButton);
            howToPlayButton = findViewById(R.id.howToPlayButton);
            nrdButton = findViewById(R.id.nrdButton);
            coinsBadge = findViewById(R.id.coinsBadge);
            settingsButton = findViewById(R.id.settingsButton);
            closeButton = findViewById(R.id.closeButton);

            nrdButton.setOnClickListener(this);
            howToPlayButton.setOnClickListener(this);
            settingsButton.setOnClickListener(this);
            balanceButton.setOnClickListener(this);
            profileAvatar.setOnClickListener(this);
            closeButton.setOnClickListener(this);

            // With locked real money the balance button is invisible but still takes its space in
            // the layout.
            if (AppUtils.hasLockedRealMoney(this)) {
                balanceButton.setVisibility(View.INVISIBLE);
            } else {
                balanceButton.setVisibility(View.VISIBLE);
            }

            noResultsLayout = findViewById(R.id.noResultsLayout);
            subtitleText = findViewById(R.id.subtitleText);
            noResultsText = findViewById(R.id.noResultsText);
            resetButton = findViewById(R.id.resetButton);
            resetButton.setOnClickListener(this);

            // sessionManager must be set before loadUserData, which reads its baseUrl.
            sessionManager = AppConfig.getInstance();
            loadUserData();

            // A refund notice is shown when the launching intent has showRefundDialog; an empty or
            // missing msg falls back to the default refund text.
            if (getIntent().hasExtra("showRefundDialog")) {
                String data = getIntent().getStringExtra("msg");
                RefundDialog refundDialog = new RefundDialog(ActivityTournamentLobby.this);
                refundDialog.setMessage((data == null || data.isEmpty()) ? getResources().getString(R.string.txtRefundMsg) : data);
                refundDialog.display();
            }
        } catch (Exception e) {
            // Any failure while finding or wiring the views is logged, and the screen is left
            // through navigateBack.
            Logger.logError(new Exception("Exiting from Tournament screen because of xml rendering issue ===> " + e.getMessage()));
            navigateBack();
        }
    }

    // ==================== Lifecycle ====================

    @Override
    public void finish() {
        // Cleanup runs after super.finish: the loader is dismissed and dropped, pending handler
        // messages are removed so none run against the closing screen, and the refresh timer
        // stops.
        super.finish();
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }

            if (messageHandler != null) {
                messageHandler.removeCallbacksAndMessages(null);
            }

            toggleRefreshTimer(false);
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same activityRef object that onResume registered.
        EventBus.getInstance().unregister(activityRef);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The adapter is detached only when it was created.
        if (tournamentAdapter != null) {
            tournamentRecycler.setAdapter(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and starting in onResume limits refreshes to the time the screen is in the
        // foreground.
        toggleRefreshTimer(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order: the list and filter views first, then the header views and user data, then the
        // handler; the handler starts receiving only once onResume hands it to ConnectionManager.
        initRecyclerViews();
        initViews();
        initMessageHandler();
    }

    @Override
    public void onBackPressed() {
        finish();
        // No enter animation is used; this screen slides out to the right.
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points the shared connection manager at this screen and routes its events to
        // messageHandler, so replies that arrive after this reach the switch in
        // initMessageHandler.
        userState.connectionManager.activity = this;
        userState.connectionManager.context = this;
        ConnectionManager.setEventHandler(messageHandler);
        TimeUtils.sync(ActivityTournamentLobby.this, false);
        // The timer fires immediately, so a resume normally sends a fresh list request.
        toggleRefreshTimer(true);
        EventBus.getInstance().register(activityRef);
        updateCoinsBadge();
    }

    @Override
    public void onBalanceUpdated() {
        // Same balance formula as loadUserData; the null checks cover calls that arrive before the
        // views or the API service exist.
        PreferenceManagerApp socketData = (PreferenceManagerApp) getApplicationContext();
        if (socketData.apiService != null && balanceButton != null) {
            balanceButton.setText(AppUtils.formatDecimal(
                    (socketData.apiService.getUserDetail().getActualCoins() +
                            socketData.apiService.getUserDetail().getAddedCoins() +
                            socketData.apiService.getUserDetail().getBonusCoins()),
                    AppUtils.hasLockedRealMoney(this)));
        }
    }

    @Override
    public void onClick(View view) {
        // The nrd and profile actions check the network and user data: offline shows the
        // connection dialog, and missing user data does nothing.
        switch (view.getId()) {
            case R.id.nrdButton:
                ClickTracker.track();
                if (PreferenceManagerApp.isNetworkConnected()) {
                    if (userState.userStore.getData() != null && userState.userStore.getData().length() > 0) {
                        if (loader == null) loader = new LoaderDialog(this);
                        loader.show(getResources().getString(R.string.txtProcessing));
                        RequestSender.send(new JSONObject(), "NRD");
                    }
                } else {
                    showErrorDialog(getResources().getString(R.string.txtConnectionFailed), getResources().getString(R.string.txtInternetMsg));
                }
                break;
            case R.id.closeButton:
                ClickTracker.track();
                navigateBack();
                break;
            case R.id.howToPlayButton:
                ClickTracker.track();
                Intent howToPlayIntent = new Intent(ActivityTournamentLobby.this, Activity_HowToPlay.class);
                howToPlayIntent.putExtra("isTimeBasedLudo", true);
                openActivity(howToPlayIntent, false);
                break;
            case R.id.profileAvatar:
                ClickTracker.track();
                if (PreferenceManagerApp.isNetworkConnected()) {
                    if (userState.userStore != null && userState.userStore.getData() != null && userState.userStore.getData().length() > 0) {
                        JSONObject payload = new JSONObject();
                        try {
                            payload.put("uid", PreferenceManagerApp.getSavedUserId());
                        } catch (JSONException e) {
                            Logger.logError(e);
                        }
                        if (loader == null) loader = new LoaderDialog(this);
                        loader.show(getResources().getString(R.string.txtProcessing));
                        // Asks for the profile with the saved user id under MP; if putting the id
                        // fails, the payload is still sent, without the id.
                        RequestSender.send(payload, "MP");
                    }
                } else
                    showErrorDialog(getResources().getString(R.string.txtConnectionFailed), getResources().getString(R.string.txtInternetMsg));
                break;
            case R.id.balanceButton:
                ClickTracker.track();
                // Offline, this button does nothing and shows no dialog, unlike the other two
                // online buttons.
                if (PreferenceManagerApp.isNetworkConnected()) {
                    if (userState.userStore != null && userState.userStore.getData() != null && userState.userStore.getData().length() > 0) {
                        Intent walletIntent = new Intent(ActivityTournamentLobby.this, WalletActivity.class);
                        walletIntent.putExtra("initiated_from", "tournament_lobby");
                        openActivity(walletIntent, false);
                    }
                }
                break;
            case R.id.settingsButton:
                ClickTracker.track();
                openActivity(new Intent(this, Activity_Dashboard_Setting.class), false);
                break;
            case R.id.filterButton:
                ClickTracker.track();
                showFilterSheet();
                break;
            case R.id.resetButton:
                ClickTracker.track();
                resetFilters();
                break;
        }
    }
}
