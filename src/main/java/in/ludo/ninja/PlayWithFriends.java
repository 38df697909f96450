/*
 * Runs the screen where a player creates a friends table or joins one by share code. onCreate
 * builds the views, handles an incoming share code, installs the static messageHandler, and then
 * either asks the server for the payout distribution or reuses the cached one to build the boot
 * value pills. Button actions send JSON requests through RequestSender; the replies come back as
 * Messages on messageHandler, which onResume hands to ConnectionManager. Depending on the reply,
 * the handler starts PlayingScreen directly, sends the player to the wallet or a BalanceDialog, or
 * opens a PayoutDialog whose onResult callback starts the game. selectedBootValue, maxPlayers,
 * tableInfo and payoutDistribution are the shared state that these steps read and write.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.BalanceDialog;
import unnamed.BalanceListener;
import unnamed.AnalyticsManager;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.EventBus;
import unnamed.FriendsMenuCallback;
import unnamed.FriendsMenuListener;
import unnamed.ImageLoader;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.PayoutDetailsDialog;
import unnamed.PayoutDialog;
import unnamed.PayoutDistribution;
import unnamed.RequestSender;
import unnamed.ResultCallback;
import unnamed.RoomsResponse;
import unnamed.RoomState;
import unnamed.SessionManager;
import unnamed.TimeUtils;
import unnamed.TournamentRegistry;

/**
 * Implements ResultCallback so that a PayoutDialog can report back through onResult, and
 * BalanceListener so that EventBus can push balance changes to the coins button.
 */
@Instrumented
public class PlayWithFriends extends BaseActivityCompat implements View.OnClickListener, ResultCallback, BalanceListener {
    public ConstraintLayout publicLayout, privateLayout;
    public ImageView rulesIcon, howToPlayIcon, settingsIcon, bannerImage;
    public Button joinButton, createButton, coinsButton, backButton;
    public ImageView coinIcon;
    public LoaderDialog progress;
    public TextView payoutLink, shareCodeError, notificationBadge, joinError;
    public RadioGroup typeGroup, playersGroup;
    public TextView bootValueLabel;
    public RelativeLayout walletLayout;
    public FlexboxLayout bootValueLayout;
    public EditText customBootValueInput, shareCodeInput;
    public TextView selectedBootValueView;
    public TextView playersText;
    public LinearLayout entryFeeLayout;
    public ImageView profileImage;
    public TextView userNameText;
    public PayoutDialog joinTableDialog;
    public AppConfig config;
    public final SessionManager session = SessionManager.getInstance();
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Kept as text because it holds either the raw pill value or whatever was typed in the custom
     * field; createTable parses it with Long.parseLong, and the value "0" marks a free table that
     * skips the payout dialog.
     */
    public String selectedBootValue = "0";
    /**
     * Starts at 4 and changes only through the players radio group; updatePlayersText, createTable
     * and the payout dialog all read it.
     */
    public int maxPlayers = 4;
    /**
     * Filled from the data of the 2613 and 2614 replies; while it is null, startPlayingScreen
     * falls back to selectedBootValue and maxPlayers.
     */
    public RoomsResponse.RoomInfo tableInfo;
    public PayoutDistribution payoutDistribution;
    /**
     * Holds the message dialog currently on screen, so that showDialog can close the previous one
     * and the confirm callback can close this one.
     */
    public RoomState roomState;
    public PayoutDetailsDialog payoutDetailsDialog;
    /**
     * Static, and replaced each time initMessageHandler runs; onResume passes the current instance
     * to ConnectionManager so that server replies reach this screen.
     */
    public static Handler messageHandler;
    /**
     * The same reference object is registered in onResume and unregistered in onDestroy, so
     * EventBus can match the two calls.
     */
    public WeakReference<BalanceListener> listenerRef = new WeakReference<>(this);

    public void showDialog(String title, String message) {
        // Closes any dialog that is already showing before the field is overwritten, so at most
        // one of these dialogs stays open.
        if (roomState != null && roomState.isShowing()) {
            roomState.close();
        }
        RoomState newDialog = new RoomState(this, new FriendsMenuCallback() {
            @Override
            public void onConfirm() {
                ClickTracker.track();
                // Closes through the field, which by this point holds the dialog created just
                // below.
                roomState.close();
            }

            @Override
            public void onCancel() {
            }
        });
        roomState = newDialog;
        newDialog.show();
        // Sets the texts after show(); the single button uses the OK string and the second button
        // label is null.
        roomState.setMessages(message, title, getString(R.string.dialog_ok), null);
    }

    public void updateNotificationBadge() {
        // A count of zero or less hides the badge; a positive count shows it as plain text, for
        // example 3 gives "3".
        if (session.unreadCount > 0) {
            notificationBadge.setVisibility(View.VISIBLE);
            notificationBadge.setText(String.valueOf(session.unreadCount));
        } else {
            notificationBadge.setVisibility(View.GONE);
        }
    }

    public void joinTableByShareCode() {
        // Codes shorter than four characters show the error and send nothing; for example "ABC" is
        // rejected and "ABCD" is sent.
        if (shareCodeInput.getText().toString().length() < 4) {
            shareCodeError.setVisibility(View.VISIBLE);
            return;
        }
        shareCodeError.setVisibility(View.GONE);
        JSONObject payload = new JSONObject();
        try {
            payload.put("shareCode", shareCodeInput.getText().toString());
        } catch (JSONException e) {
            Logger.logError(e);
        }
        progress.show(getString(R.string.pwf_please_wait));
        // The reply comes back on messageHandler under what = 2613, which dismisses the loader
        // shown above.
        RequestSender.send(payload, "PWF_VERIFY_SHARE_CODE");
    }

    public void createTable() {
        String bootValue = selectedBootValue;
        // An empty custom amount is treated as a free table, and the field is reset to "0" so that
        // the 2614 reply handler sees the same value.
        if (TextUtils.isEmpty(bootValue)) {
            selectedBootValue = bootValue = "0";
        }
        JSONObject payload = new JSONObject();
        try {
            // A non-numeric value such as "12a" makes parseLong throw; the catch below logs it,
            // and because maximumPlayers is put second both keys are missing, yet the request is
            // still sent.
            payload.put("bootValue", Long.parseLong(bootValue));
            payload.put("maximumPlayers", maxPlayers);
        } catch (Exception e) {
            Logger.logError(e);
        }
        progress.show(getString(R.string.pwf_please_wait));
        // The reply arrives under what = 2614.
        RequestSender.send(payload, "PWF_VERIFY_TABLE_CREATIONS_DETAILS");
    }

    @Override
    public void onBalanceUpdated() {
        PreferenceManagerApp preferenceManagerApp = (PreferenceManagerApp) getApplicationContext();
        if (preferenceManagerApp.apiService != null && coinsButton != null) {
            // Shows the sum of actual, added and bonus coins; for example 100 + 20 + 5 is
            // formatted as 125. The null checks skip the update when the service or the view is
            // not there yet.
            coinsButton.setText(AppUtils.formatDecimal(preferenceManagerApp.apiService.getUserDetail().getActualCoins() + preferenceManagerApp.apiService.getUserDetail().getAddedCoins() + preferenceManagerApp.apiService.getUserDetail().getBonusCoins(), AppUtils.hasLockedRealMoney(this)));
        }
    }

    @Override
    public void onResult(boolean isJoin) {
        startPlayingScreen(isJoin);
    }

    public void startPlayingScreen(boolean isJoin) {
        try {
            JSONObject tableData = new JSONObject();
            Intent intent = new Intent(this, PlayingScreen.class);
            intent.putExtra("_ip", true);
            // The event name tells PlayingScreen whether to look up a table by share code or to
            // create a new one.
            intent.putExtra("en", isJoin ? "PWF_FIND_TABLE_AND_JOIN" : "CREATE_PWF_TABLE");
            intent.putExtra("isOnline", true);
            JSONObject data = new JSONObject();
            // The join path sends only the share code as "data", while the create path wraps its
            // table fields in a "TableData" object.
            if (isJoin) {
                tableData.put("shareCode", shareCodeInput.getText().toString());
                intent.putExtra("data", JSONObjectInstrumentation.toString(tableData));
                intent.putExtra("isJoinRoom", false);
            } else {
                intent.putExtra("isJoinRoom", true);
                // Values from the server's table info take priority; without it the local
                // selection is used.
                tableData.put("bv", tableInfo == null ? selectedBootValue : tableInfo.getBootvalueInRupees());
                tableData.put("gt", "normal");
                tableData.put("np", tableInfo == null ? maxPlayers : tableInfo.getMaximumPlayers());
                tableData.put("uid", PreferenceManagerApp.getSavedUserId());
                data.put("TableData", tableData);
                intent.putExtra("data", JSONObjectInstrumentation.toString(data));
            }
            openActivity(intent, true);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        // The analytics event is pushed even when building the intent failed in the try block
        // above.
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("uid", PreferenceManagerApp.getSavedUserId());
        eventData.put("date", new Date(TimeUtils.currentTimeMillis()));
        eventData.put("maximumPlayers", this.tableInfo == null ? this.maxPlayers : this.tableInfo.getMaximumPlayers());
        eventData.put("entry_fee", this.tableInfo == null ? selectedBootValue : this.tableInfo.getBootvalueInRupees());
        if (this.tableInfo != null) {
            eventData.put("tbid", this.tableInfo.getTableId());
            String players = String.valueOf(this.tableInfo.getMaximumPlayers());
            // The prize pot is keyed by player count as text, so a four-player table looks up key
            // "4".
            if (this.tableInfo.getPayoutDistribution() != null && this.tableInfo.getPayoutDistribution().containsKey(players)) {
                eventData.put("prize_pot", this.tableInfo.getPayoutDistribution().get(players));
            }
        }
        eventData.put("packageName", "in.ludo.ninjagold");
        AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().tableEvent, eventData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 101 comes from the wallet launches in the 2613 and 2614 handlers; the
        // isJoinRoom extra says which flow to resume.
        if (requestCode == 101 && intent != null) {
            boolean isJoinRoom = intent.getBooleanExtra("isJoinRoom", false);
            if (intent.getBooleanExtra("isSuccess", false)) {
                if (isJoinRoom) {
                    // After a successful deposit the same request is sent again, so the server
                    // checks the balance once more before the game starts.
                    joinTableByShareCode();
                } else {
                    createTable();
                }
            } else if (isJoinRoom) {
                // A failed or abandoned deposit shows the failure text under the input that
                // belongs to the flow: the share-code error for joins, the join error for
                // creation.
                shareCodeError.setVisibility(View.VISIBLE);
                shareCodeError.setText(getString(R.string.deposit_failed));
            } else {
                joinError.setVisibility(View.VISIBLE);
                joinError.setText(getString(R.string.deposit_failed));
            }
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coinsButton:
                ClickTracker.track();
                // The wallet opens only when the device is online and user data has loaded;
                // otherwise the click does nothing.
                if (PreferenceManagerApp.isNetworkConnected() && session.userStore.getJson() != null && session.userStore.getJson().length() > 0) {
                    Intent intent = new Intent(this, WalletActivity.class);
                    intent.putExtra("initiated_from", "pfw_screen");
                    openActivity(intent, false);
                    return;
                }
                return;
            case R.id.createButton:
                ClickTracker.track();
                createTable();
                return;
            case R.id.rulesIcon:
                ClickTracker.track();
                // Online with user data loaded sends "NRD" with an empty payload; online without
                // user data does nothing; offline shows the no-internet dialog.
                if (PreferenceManagerApp.isNetworkConnected()) {
                    if (session.userStore.getJson() != null && session.userStore.getJson().length() > 0) {
                        progress.show(getResources().getString(R.string.pwf_please_wait));
                        RequestSender.send(new JSONObject(), "NRD");
                        return;
                    }
                    return;
                }
                showDialog(getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                return;
            case R.id.backButton:
                ClickTracker.track();
                navigateBack();
                return;
            case R.id.joinButton:
                ClickTracker.track();
                joinTableByShareCode();
                return;
            case R.id.payoutLink:
                ClickTracker.track();
                // Until the payout distribution has arrived, the link does nothing.
                if (payoutDistribution == null) {
                    return;
                }
                // Looks up the payout breakdown for the current boot value and shows it for the
                // chosen player count.
                payoutDetailsDialog = new PayoutDetailsDialog(this, payoutDistribution.getDistribution().get(selectedBootValue), selectedBootValue, maxPlayers);
                payoutDetailsDialog.show();
                return;
            case R.id.profileImage:
                ClickTracker.track();
                // "MP" carries the saved user id; its reply is expected under what = 1004, which
                // opens ProfileActivity with the raw reply.
                if (PreferenceManagerApp.isNetworkConnected()) {
                    if (session.userStore.getJson() != null && session.userStore.getJson().length() > 0) {
                        JSONObject payload = new JSONObject();
                        try {
                            payload.put("uid", PreferenceManagerApp.getSavedUserId());
                        } catch (JSONException e) {
                            Logger.logError(e);
                        }
                        progress.show(getResources().getString(R.string.pwf_please_wait));
                        RequestSender.send(payload, "MP");
                    }
                } else {
                    showDialog(getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                }
                // The profile analytics event is pushed whether or not the request above was sent.
                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put("uid", PreferenceManagerApp.getSavedUserId());
                eventData.put("packageName", "in.ludo.ninjagold");
                eventData.put("date", new Date(TimeUtils.currentTimeMillis()));
                eventData.put("initiated_from", "pwf");
                AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().eventProfile, eventData);
                return;
            case R.id.rulesSettingIcon:
                ClickTracker.track();
                openActivity(new Intent(this, Activity_Dashboard_Setting.class), false);
                return;
            case R.id.rulesTitle:
                ClickTracker.track();
                // The rulesTitle view is stored in the howToPlayIcon field, so this case opens the
                // how-to-play screen.
                Intent howToPlayIntent = new Intent(this, Activity_HowToPlay.class);
                howToPlayIntent.putExtra("isTimeBasedLudo", true);
                openActivity(howToPlayIntent, false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews must run first: handleShareCodeIntent writes to shareCodeInput and clicks
        // joinButton, which only exist after this call.
        initViews();
        handleShareCodeIntent();
        initMessageHandler();
        // The distribution is cached in TournamentRegistry across visits; only when the cache is
        // empty is it requested, and the 2612 reply fills the cache and builds the pills.
        if (TournamentRegistry.cachedDistribution == null) {
            RequestSender.send(new JSONObject(), "PWF_GET_PAYOUT_DISTRIBUTION");
        } else {
            payoutDistribution = TournamentRegistry.cachedDistribution;
            populateBootValues();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(listenerRef);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points the shared connection manager at this activity each time it comes to the front,
        // so dialogs and replies are tied to the visible screen.
        session.connectionManager.activity = this;
        session.connectionManager.context = this;
        ConnectionManager.setEventHandler(messageHandler);
        EventBus.getInstance().register(listenerRef);
        updateNotificationBadge();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_with_friends;
    }

    public void initViews() {
        // Created before any listener is attached, because the click handlers and messageHandler
        // show and dismiss it.
        this.progress = new LoaderDialog(this);
        this.joinButton = findViewById(R.id.joinButton);
        this.bootValueLabel = findViewById(R.id.bootValueLabel);
        this.createButton = findViewById(R.id.createButton);
        this.joinButton.setOnClickListener(this);
        this.createButton.setOnClickListener(this);
        this.profileImage = findViewById(R.id.profileImage);
        this.userNameText = findViewById(R.id.userNameText);
        this.coinsButton = findViewById(R.id.coinsButton);
        this.settingsIcon = findViewById(R.id.rulesSettingIcon);
        this.shareCodeError = findViewById(R.id.shareCodeError);
        this.joinError = findViewById(R.id.joinError);
        this.howToPlayIcon = findViewById(R.id.rulesTitle);
        this.rulesIcon = findViewById(R.id.rulesIcon);
        this.notificationBadge = findViewById(R.id.notificationBadge);
        this.walletLayout = findViewById(R.id.walletLayout);
        this.bannerImage = findViewById(R.id.bannerImage);
        this.payoutLink = findViewById(R.id.payoutLink);
        SpannableString spannableString = new SpannableString(getString(R.string.view_payout_details));
        // Underlines the whole payout link text, from index 0 to its full length, so it looks like
        // a link.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        this.payoutLink.setText(spannableString);
        this.publicLayout = findViewById(R.id.publicLayout);
        this.privateLayout = findViewById(R.id.privateLayout);
        this.typeGroup = findViewById(R.id.typeGroup);
        this.playersGroup = findViewById(R.id.playersGroup);
        this.coinIcon = findViewById(R.id.coinIcon);
        this.entryFeeLayout = findViewById(R.id.entryFeeLayout);
        this.backButton = findViewById(R.id.backButton);
        this.playersText = findViewById(R.id.playersText);
        this.rulesIcon.setOnClickListener(this);
        this.howToPlayIcon.setOnClickListener(this);
        this.settingsIcon.setOnClickListener(this);
        this.coinsButton.setOnClickListener(this);
        this.profileImage.setOnClickListener(this);
        this.payoutLink.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.publicLayout.setVisibility(View.VISIBLE);
        this.typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.track();
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                // The private choice shows the private layout; the public choice shows the public
                // layout; any other id leaves both as they are.
                if (checkedRadioButtonId != R.id.typePrivate) {
                    if (checkedRadioButtonId == R.id.typePublic) {
                        PlayWithFriends.this.privateLayout.setVisibility(View.GONE);
                        PlayWithFriends.this.publicLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                PlayWithFriends.this.privateLayout.setVisibility(View.VISIBLE);
                PlayWithFriends.this.publicLayout.setVisibility(View.GONE);
            }
        });
        this.playersGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.track();
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                // Maps the checked button to 4, 3 or 2 players; an unknown id keeps the previous
                // count but still refreshes the players text.
                if (checkedRadioButtonId != R.id.fourPlayer) {
                    if (checkedRadioButtonId != R.id.threePlayer) {
                        if (checkedRadioButtonId == R.id.twoPlayer) {
                            PlayWithFriends.this.maxPlayers = 2;
                        }
                    } else {
                        PlayWithFriends.this.maxPlayers = 3;
                    }
                } else {
                    PlayWithFriends.this.maxPlayers = 4;
                }
                PlayWithFriends.this.updatePlayersText();
            }
        });
        this.customBootValueInput = findViewById(R.id.customBootValueInput);
        this.shareCodeInput = findViewById(R.id.shareCodeInput);
        this.bootValueLayout = findViewById(R.id.bootValueLayout);
        this.customBootValueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typed amount replaces the pill selection as the boot value, and the pill
                // loses its highlight.
                PlayWithFriends.this.selectedBootValue = s.toString();
                if (PlayWithFriends.this.selectedBootValueView != null) {
                    PlayWithFriends.this.selectedBootValueView.setBackground(PlayWithFriends.this.getResources().getDrawable(R.drawable.pwf_boot_value_bg));
                }
                if (s.toString().equals("")) {
                    // Custom amount cleared: fall back to the selected pill's value
                    if (PlayWithFriends.this.selectedBootValueView != null) {
                        PlayWithFriends.this.selectedBootValueView.setBackground(PlayWithFriends.this.getResources().getDrawable(R.drawable.pwf_boot_value_selected_bg));
                        PlayWithFriends playWithFriends = PlayWithFriends.this;
                        // Strips the amount prefix and its following space from the pill text, so
                        // a pill showing the prefix followed by " 50" gives "50"; a pill text
                        // without that prefix is used as it is.
                        playWithFriends.selectedBootValue = playWithFriends.selectedBootValueView.getText().toString().contains(PlayWithFriends.this.getString(R.string.pwf_amount_prefix) + " ") ? PlayWithFriends.this.selectedBootValueView.getText().toString().split(PlayWithFriends.this.getString(R.string.pwf_amount_prefix) + " ", 2)[1] : PlayWithFriends.this.selectedBootValueView.getText().toString();
                        PlayWithFriends.this.entryFeeLayout.setVisibility(View.VISIBLE);
                        if (!AppUtils.hasLockedRealMoney(PlayWithFriends.this)) {
                            PlayWithFriends.this.coinIcon.setVisibility(View.VISIBLE);
                        }
                        PlayWithFriends.this.updatePlayersText();
                    } else {
                        // With no pill selected, selectedBootValue stays "", which createTable
                        // later turns into "0".
                        PlayWithFriends.this.entryFeeLayout.setVisibility(View.GONE);
                        PlayWithFriends.this.coinIcon.setVisibility(View.GONE);
                    }
                } else {
                    // While a custom amount is typed, the entry-fee row and coin icon stay hidden.
                    PlayWithFriends.this.entryFeeLayout.setVisibility(View.GONE);
                    PlayWithFriends.this.coinIcon.setVisibility(View.GONE);
                }
                // Hides the share-code error on every change to the custom amount.
                PlayWithFriends.this.shareCodeError.setVisibility(View.GONE);
            }
        });
        this.shareCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the share code hides any earlier verification error.
                PlayWithFriends.this.shareCodeError.setVisibility(View.GONE);
            }
        });
        // Must be set before refreshUserData, which reads config.baseUrl to build relative picture
        // URLs.
        this.config = AppConfig.getInstance();
        refreshUserData();
        // INVISIBLE hides the wallet and coin views but keeps their space in the layout.
        if (AppUtils.hasLockedRealMoney(this)) {
            this.coinsButton.setVisibility(View.INVISIBLE);
            this.walletLayout.setVisibility(View.INVISIBLE);
            return;
        }
        this.coinsButton.setVisibility(View.VISIBLE);
        this.walletLayout.setVisibility(View.VISIBLE);
    }

    public void populateBootValues() {
        PayoutDistribution bootValueData = this.payoutDistribution;
        // Pills appear only when the distribution is known and real money is not locked; otherwise
        // the whole boot value section is hidden.
        if (bootValueData != null && !AppUtils.hasLockedRealMoney(this)) {
            PreferenceManagerApp app = (PreferenceManagerApp) getApplicationContext();
            // The free-form amount field also requires the socket service to allow variable-amount
            // tables.
            if (app != null && app.socketService != null && app.socketService.isAllowVariableAmountTable() && !AppUtils.hasLockedRealMoney(this)) {
                this.customBootValueInput.setVisibility(View.VISIBLE);
            }
            this.bootValueLayout.setVisibility(View.VISIBLE);
            this.bootValueLabel.setVisibility(View.VISIBLE);
            int i = 0;
            // Only the first three boot values are shown as pills
            for (String bootValue : payoutDistribution.getBootValues()) {
                if (i == 3) {
                    break;
                }
                TextView bootValueView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_boot_value, (ViewGroup) null, false);
                bootValueView.setText(AppUtils.withEmptyPrefix(bootValue, AppUtils.hasLockedRealMoney(this)));
                // Highlights a pill whose value already matches the selection; the first pill is
                // forced to be selected further down anyway.
                if (this.selectedBootValue == null || !this.selectedBootValue.equals(bootValue)) {
                    bootValueView.setBackground(getResources().getDrawable(R.drawable.pwf_boot_value_bg));
                } else {
                    bootValueView.setBackground(getResources().getDrawable(R.drawable.pwf_boot_value_selected_bg));
                }
                String finalBootValue = bootValue;
                bootValueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.track();
                        // Clearing the custom field first fires its watcher, which sets
                        // selectedBootValue from the previous pill; the assignment below then
                        // overwrites it with this pill's value, so this order must stay.
                        PlayWithFriends.this.customBootValueInput.setText("");
                        // Removes the highlight from the previously selected pill, unless the same
                        // pill was tapped again.
                        if (PlayWithFriends.this.selectedBootValueView != null && PlayWithFriends.this.selectedBootValueView != bootValueView) {
                            PlayWithFriends.this.selectedBootValueView.setBackground(PlayWithFriends.this.getResources().getDrawable(R.drawable.pwf_boot_value_bg));
                        }
                        PlayWithFriends.this.selectedBootValue = finalBootValue;
                        bootValueView.setBackground(PlayWithFriends.this.getResources().getDrawable(R.drawable.pwf_boot_value_selected_bg));
                        PlayWithFriends.this.selectedBootValueView = bootValueView;
                        PlayWithFriends.this.createButton.setEnabled(true);
                        // A "0" pill means a free table, so the entry-fee row and coin icon are
                        // hidden.
                        if (PlayWithFriends.this.selectedBootValue.equals("0")) {
                            PlayWithFriends.this.entryFeeLayout.setVisibility(View.GONE);
                            PlayWithFriends.this.coinIcon.setVisibility(View.GONE);
                            return;
                        }
                        PlayWithFriends.this.entryFeeLayout.setVisibility(View.VISIBLE);
                        if (!AppUtils.hasLockedRealMoney(PlayWithFriends.this)) {
                            PlayWithFriends.this.coinIcon.setVisibility(View.VISIBLE);
                        }
                        PlayWithFriends.this.updatePlayersText();
                    }
                });
                // The first pill becomes the default selection on every call, replacing any
                // earlier choice.
                if (i == 0) {
                    this.selectedBootValue = bootValue;
                    this.selectedBootValueView = bootValueView;
                    bootValueView.setBackground(getResources().getDrawable(R.drawable.pwf_boot_value_selected_bg));
                }
                this.bootValueLayout.addView(bootValueView);
                i++;
            }
        } else {
            this.bootValueLabel.setVisibility(View.GONE);
            this.customBootValueInput.setVisibility(View.GONE);
            this.bootValueLayout.setVisibility(View.GONE);
        }
        // The entry-fee row follows the value left after the loop: hidden for "0", otherwise shown
        // with the players text refreshed.
        if (this.selectedBootValue.equals("0")) {
            this.entryFeeLayout.setVisibility(View.GONE);
            this.coinIcon.setVisibility(View.GONE);
            return;
        }
        this.entryFeeLayout.setVisibility(View.VISIBLE);
        if (!AppUtils.hasLockedRealMoney(this)) {
            this.coinIcon.setVisibility(View.VISIBLE);
        }
        updatePlayersText();
    }

    public void handleShareCodeIntent() {
        String shareCode = getIntent().getStringExtra("shareCode");
        // A share code passed in the launch intent fills the input and goes through the normal
        // join click, including the four-character check.
        if (!TextUtils.isEmpty(shareCode)) {
            shareCodeInput.setText(shareCode);
            joinButton.performClick();
        }
    }

    public final void initMessageHandler() {
        // The callback returns false at the end, so a handled message still reaches the Handler's
        // own handleMessage; only the free-join branch of 2613 returns true.
        messageHandler = new Handler(msg -> {
            switch (msg.what) {
                case 70:
                    try {
                        JSONObject reply = new JSONObject(msg.obj.toString());
                        // The reply text becomes the loader message; a reply that is not valid
                        // JSON is only logged.
                        progress.show(reply.optString("message"));
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                    break;
                case 71:
                    progress.dismiss();
                    break;
                case 1004:
                    progress.dismiss();
                    // Opens the profile screen with the raw reply passed as "data".
                    Intent intent = new Intent(this, ProfileActivity.class);
                    intent.putExtra("data", msg.obj.toString());
                    openActivity(intent, false);
                    break;
                case 1054:
                    progress.dismiss();
                    // Opens the notifications screen with the raw reply passed as "data".
                    Intent notificationsIntent = new Intent(this, Activity_Notifications.class);
                    notificationsIntent.putExtra("data", msg.obj.toString());
                    openActivity(notificationsIntent, false);
                    break;
                case 2612:
                    // Payout distribution response
                    try {
                        progress.dismiss();
                        if (msg.obj != null) {
                            JsonObject reply = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                            if (reply != null && reply.get("success").getAsBoolean()) {
                                // The parsed distribution is stored both in this screen and in the
                                // shared cache, so later visits skip the request.
                                payoutDistribution = TournamentRegistry.cachedDistribution = GsonInstrumentation.fromJson(new Gson(), reply.get("payoutDistribution").toString(), PayoutDistribution.class);
                                populateBootValues();
                            }
                        }
                    } catch (JsonParseException e) {
                        Logger.logError(e);
                    }
                    break;
                case 2613:
                    // Share code verification response
                    try {
                        progress.dismiss();
                        if (msg.obj != null) {
                            JsonObject reply = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                            // Verification fails unless "success" is true and a "data" object is
                            // present; on failure the server's "error" text is shown under the
                            // share code input.
                            if (reply != null && reply.get("success").getAsBoolean() && reply.has("data")) {
                                RoomsResponse.RoomInfo info = GsonInstrumentation.fromJson(new Gson(), reply.get("data").toString(), RoomsResponse.RoomInfo.class);
                                tableInfo = info;
                                // A table with a zero boot value is joined straight away, with no
                                // balance check and no payout dialog.
                                if (info != null && info.getBootvalueInRupees() == 0) {
                                    startPlayingScreen(true);
                                    return true;
                                } else if (tableInfo == null || tableInfo.isBalanceInsufficient()) {
                                    PreferenceManagerApp app = (PreferenceManagerApp) getApplicationContext();
                                    // With deposits enabled and real money not locked, the wallet
                                    // opens with isJoinRoom true, so onActivityResult resends the
                                    // share code after a successful deposit.
                                    if (app.socketService != null && app.socketService.isDepositEnabled() && !AppUtils.hasLockedRealMoney(this)) {
                                        Intent walletIntent = new Intent(this, WalletActivity.class);
                                        walletIntent.putExtra("showPaymentDialog", true);
                                        walletIntent.putExtra("isJoinRoom", true);
                                        openActivityForResult(walletIntent, 101);
                                        break;
                                    } else {
                                        new BalanceDialog(this, new FriendsMenuListener(this)).show();
                                        break;
                                    }
                                } else {
                                    // Enough balance: the payout dialog opens in join mode, and
                                    // its onResult starts the game.
                                    openJoinDialog(true);
                                }
                            } else {
                                shareCodeError.setVisibility(View.VISIBLE);
                                shareCodeError.setText(reply.get("error").getAsString());
                            }
                        }
                    } catch (JsonParseException e) {
                        Logger.logError(e);
                    }
                    break;
                case 2614:
                    // Table creation details response
                    try {
                        progress.dismiss();
                        if (msg.obj != null) {
                            JsonObject reply = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                            if (reply != null && reply.get("success").getAsBoolean() && reply.has("data")) {
                                tableInfo = GsonInstrumentation.fromJson(new Gson(), reply.get("data").toString(), RoomsResponse.RoomInfo.class);
                                // Whether the table is free is decided from the local selection,
                                // not from the returned table info.
                                if (selectedBootValue.equals("0")) {
                                    startPlayingScreen(false);
                                } else if (tableInfo == null || tableInfo.isBalanceInsufficient()) {
                                    PreferenceManagerApp app = (PreferenceManagerApp) getApplicationContext();
                                    if (app.socketService != null && app.socketService.isDepositEnabled() && !AppUtils.hasLockedRealMoney(this)) {
                                        Intent walletIntent = new Intent(this, WalletActivity.class);
                                        walletIntent.putExtra("showPaymentDialog", true);
                                        walletIntent.putExtra("isJoinRoom", false);
                                        // The wallet receives the table's entry fee so that it can
                                        // offer a matching deposit; isJoinRoom false makes
                                        // onActivityResult call createTable again.
                                        walletIntent.putExtra("entryFee", tableInfo.getBootvalueInRupees());
                                        openActivityForResult(walletIntent, 101);
                                        break;
                                    } else {
                                        new BalanceDialog(this, new FriendsMenuListener(this)).show();
                                        break;
                                    }
                                } else {
                                    openJoinDialog(false);
                                }
                            } else {
                                joinError.setVisibility(View.VISIBLE);
                                // When real money is locked, a generic creation error replaces the
                                // server's message.
                                if (!AppUtils.hasLockedRealMoney(this)) {
                                    joinError.setText(reply.get("error").getAsString());
                                } else {
                                    joinError.setText(getString(R.string.pwf_create_table_error));
                                }
                            }
                        }
                    } catch (JsonParseException e) {
                        Logger.logError(e);
                    }
                    break;
                case 1083:
                    // Reloads the profile, name, coin balance and badge.
                    refreshUserData();
                    break;
            }
            return false;
        });
    }

    public void openJoinDialog(boolean isJoinTable) {
        // Passes this activity as the ResultCallback, so confirming the dialog leads to onResult
        // and then startPlayingScreen.
        joinTableDialog = new PayoutDialog(this, isJoinTable, selectedBootValue, maxPlayers, this, tableInfo);
        joinTableDialog.showSafely();
    }

    public void updatePlayersText() {
        int maxPlayers = this.maxPlayers;
        // Picks the two numbers shown for each table size: 2 players gives (1, 2), 3 gives (2, 3)
        // and 4 gives (3, 4); any other count leaves the text unchanged.
        if (maxPlayers != 2) {
            if (maxPlayers != 3) {
                if (maxPlayers == 4) {
                    playersText.setText(String.format(getString(R.string.payout_players_format), 3, 4));
                }
            } else {
                playersText.setText(String.format(getString(R.string.payout_players_format), 2, 3));
            }
        } else {
            playersText.setText(String.format(getString(R.string.payout_players_format), 1, 2));
        }
    }

    public final void refreshUserData() {
        logDebug("set Userata ::: " + (session.userStore.getJson() != null));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) this.bannerImage.getLayoutParams();
        // The banner keeps a width-to-height ratio of 4.1 to 1; for example a 1080-pixel screen
        // width gives a height of 263.
        marginLayoutParams.height = (int) (((double) session.screenWidth) / 4.1d);
        marginLayoutParams.width = session.screenWidth;
        // With user data loaded, the profile, name, balance and badge are filled in; without it,
        // the method only asks the connection manager to connect or prompt for login.
        if (session.userStore.getJson() != null && session.userStore.getJson().length() > 0) {
            String pictureUrl = session.profilePicUrl;
            // Paths that do not contain "http" are treated as relative and prefixed
            // with the configured base URL. A null path stays null.
            if (pictureUrl != null && !pictureUrl.contains("http")) {
                pictureUrl = config.baseUrl + pictureUrl;
            }
            logDebug("Profile picture =>>>> URL : " + pictureUrl);
            // The path may still be null here, and it is passed to the image loader as it is.
            imageLoader.load(this, pictureUrl, profileImage, null);
            userNameText.setText(PreferenceManagerApp.getUserName());
            PreferenceManagerApp preferenceManagerApp = (PreferenceManagerApp) getApplicationContext();
            if (preferenceManagerApp.apiService != null) {
                coinsButton.setText(AppUtils.formatDecimal(preferenceManagerApp.apiService.getUserDetail().getActualCoins() + preferenceManagerApp.apiService.getUserDetail().getAddedCoins() + preferenceManagerApp.apiService.getUserDetail().getBonusCoins(), AppUtils.hasLockedRealMoney(this)));
            }
            updateNotificationBadge();
            return;
        }
        logDebug("set Userata ::: 2 " + (session.userStore.getJson() != null));
        Logger.info("Calling socket connection from PWF on Setting User Data and Signup Data null");
        // Starts the connection or login prompt, showing the connecting-to-server text.
        session.connectionManager.connectOrPromptLogin(getString(R.string.connecting_to_server));
    }
}
