/*
 * Shows the user's notifications, which arrive as a JSON string in the "data" intent extra; Gson
 * parses it into NotificationResponse and the inner adapter binds the items to a RecyclerView.
 * Deleting one row sends CLEAR_NOTIFICATION and removes the row at once, while "clear all" sends
 * CLEAR_ALL_NOTIFICATIONS and empties the list only when the handler gets a successful reply.
 * onResume registers the handler with ConnectionManager so server events reach this screen; events
 * it does not handle go on to PlayingScreen.uiHandler. Tapping a row sends READ_NOTIFICATION and
 * may open another screen, depending on the notification type.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import in.ludo.ninja.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.ImageLoader;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.NotificationClickListener;
import unnamed.NotificationItemAnimator;
import unnamed.NotificationResponse;
import unnamed.NotificationResponse.NotificationItem;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.TimeFormatter;

/**
 * Acts as its own NotificationClickListener: the adapter is built with this activity as the
 * listener, so row taps come back to onNotificationClick.
 */
@Instrumented
public class Activity_Notifications extends BaseActivityCompat implements View.OnClickListener, NotificationClickListener {

    public Button clearAllButton;
    public Handler handler;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public TextView titleText;
    public ImageView backButton;
    public LoaderDialog loader;
    /**
     * Replaced by loadNotifications with the parsed list, and the adapter is given that same list
     * object, so clearing it here also empties the adapter's items.
     */
    public ArrayList<NotificationItem> notifications = new ArrayList<>();
    public Activity_Notifications.NotificationAdapter adapter;
    public TimeFormatter timeFormatter;
    public WrapContentLinearLayoutManager layoutManager;
    /**
     * Shared timestamp: set by the delete button and by onClick, and read by the row click guard,
     * so a row tap within 500 ms of a delete is ignored.
     */
    public long lastClickTime = 0;

    /**
     * ImageLoader singleton that onBindViewHolder uses to load profile pictures into rows.
     */
    public final ImageLoader sessionManager = ImageLoader.getInstance();
    /**
     * SessionManager singleton that holds the unread counter, changed on delete and on clear-all,
     * and the connectionManager that onResume points at this activity.
     */
    public SessionManager notificationManager = SessionManager.getInstance();


    @Override
    public int getLayoutId() {
        return R.layout.activity_notifications;
    }


    /**
     * Keeps the three views in step: the Clear All button and the list show only when there is
     * something to show, and the empty view shows otherwise.
     */
    public void setEmptyState(boolean emptyState) {
        if (emptyState) {
            clearAllButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            clearAllButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to the UI thread so callers on any thread can use it; errors from posting or showing
     * the dialog are logged and not thrown.
     */
    public final void showLoader(String message) {
        try {
            runOnUiThread(() -> {
                logDebug("<<<<<<<< LOADER SHOW IN LOGIN SCREEN: " + message);
                loader.show(String.format("%s", message));
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Unlike showLoader, this dismisses on the calling thread, which is fine for the handler and
     * click paths that call it from the UI thread.
     */
    public void dismissLoader(int userCoins) {
        try {
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * The read request is sent first, and a failure there is only logged, so navigation still
     * happens; types other than the ones tested below only get the read request. notification.type
     * must be non-null, since equals is called on it.
     */
    @Override
    public void onNotificationClick(NotificationItem notification) {
        try {
            JSONObject jsonResponse = new JSONObject();
            jsonResponse.put("notificationId", notification._id);
            RequestSender.send(jsonResponse, "READ_NOTIFICATION");
        } catch (Exception e) {
            Logger.logError(e);
        }
        // Reward and refund types open the wallet and finish this screen, while tournament types
        // below open the lobby and leave this screen on the back stack.
        if (notification.type.equals("REFERRAL_CODE_REDEMPTION_REFEREE") || notification.type.equals("REFERRAL_CODE_REDEMPTION_REFERRER") || notification.type.equals("SIGNUP_BONUS") || notification.type.equals("TOURNAMENT_REFUND")) {
            Intent intent = new Intent(this, WalletActivity.class);
            intent.putExtra("initiated_from", "notifications_screen");
            openActivity(intent, false);
            finish();
        } else if (notification.type.equals("TOURNAMENT_STARTING") || notification.type.equals("TOURNAMENT_PLAYING_ON_DIFFRENT_TABLE")) {

            Intent intent1 = new Intent(getApplicationContext(), ActivityTournamentLobby.class);
            openActivity(intent1, true);

        }

    }

    /**
     * Binds NotificationItem rows and handles per-row delete and tap; it also changes the outer
     * activity's state (timeFormatter, lastClickTime, empty state, unread count).
     */
    public class NotificationAdapter extends RecyclerView.Adapter<Activity_Notifications.NotificationAdapter.NotificationViewHolder> {
        public ArrayList<NotificationItem> items;
        public NotificationClickListener listener;

        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            public ConstraintLayout itemLayout;
            public TextView titleView;
            public TextView subtitleView;
            public TextView timeView;
            public ImageView icon;
            public ImageView image;
            public ImageView deleteButton;
            public RelativeLayout progressContainer;
            public ProgressBar progressBar;


            /**
             * Looks up every child view once so that binding does not repeat findViewById calls.
             */
            public NotificationViewHolder(View itemView) {
                super(itemView);
                deleteButton = itemView.findViewById(R.id.delete_notification_call);
                icon = itemView.findViewById(R.id.notification_icon);
                progressContainer = itemView.findViewById(R.id.progress_container);
                image = itemView.findViewById(R.id.player_image);
                titleView = itemView.findViewById(R.id.text_title);
                subtitleView = itemView.findViewById(R.id.text_subtitle);
                timeView = itemView.findViewById(R.id.text_time);
                itemLayout = itemView.findViewById(R.id.item_layout);
                progressBar = itemView.findViewById(R.id.progress_bar);

            }
        }

        /**
         * Besides storing its arguments, it creates the outer timeFormatter that onBindViewHolder
         * uses for the time column.
         */
        public NotificationAdapter(ArrayList<NotificationItem> items, NotificationClickListener listener) {
            this.items = items;
            this.listener = listener;
            timeFormatter = new TimeFormatter(Activity_Notifications.this);
        }

        @Override
        public Activity_Notifications.NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_notification_item, parent, false);
            return new Activity_Notifications.NotificationAdapter.NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Activity_Notifications.NotificationAdapter.NotificationViewHolder holder, int position) {
            final NotificationItem item = items.get(position);
            holder.titleView.setText(item.title);
            holder.subtitleView.setText(item.subtitle);
            holder.timeView.setText(timeFormatter.format(item.createdAt));
            // Holders are recycled, so the picture container and icon visibility are reset on each
            // bind before the branches below pick one.
            holder.progressContainer.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
            // A non-empty profile picture takes priority over the type icon; a value without
            // "http" is treated as a path relative to the base URL.
            if (item.profilePicture != null && !item.profilePicture.isEmpty()) {
                String s = item.profilePicture;
                // Relative picture paths are prefixed with the configured base URL
                if (s != null && !s.contains("http")) {
                    s = AppConfig.getInstance().baseUrl + item.profilePicture;
                }
                // The callback hides the spinner once the bitmap arrives; until then the container
                // shows the progress bar.
                sessionManager.load(Activity_Notifications.this, s, holder.image, bitmap -> holder.progressBar.setVisibility(View.GONE));
                holder.progressContainer.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.GONE);
            } else if (item.type.equals("REFERRAL_CODE_REDEMPTION_REFEREE") || item.type.equals("REFERRAL_CODE_REDEMPTION_REFERRER")) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.notif_referral_con));
            } else if (item.type.equals("SIGNUP_BONUS")) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.notif_ic_signup));
            } else if (item.type.equals("TOURNAMENT_PLAYING_ON_DIFFRENT_TABLE")) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.notif_ic_cup));
            } else if (item.type.equals("TOURNAMENT_STARTING")) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.notif_golden_cup));
            } else if (item.type.equals("TOURNAMENT_REFUND")) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.notif_fees_refund));
            } else if (item.type.equals("WINNING_BONUS")) {

                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_receipt_white_24dp));
            } else if (item.type.equals("WINNING_CASH")) {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.new_notification_default_icon));
            } else {
                holder.icon.setImageDrawable(getResources().getDrawable(R.drawable.notif_golden_cup));
            }

            // This check runs after the branches above, so it hides the icon whatever was chosen.
            if (AppUtils.hasLockedRealMoney(getBaseContext())) {
                holder.icon.setVisibility(View.GONE);
            }

            // A delete lowers the unread count, sends the server request and removes the row
            // locally without waiting for the reply; the 2726 reply is only logged.
            holder.deleteButton.setOnClickListener(view -> {
                try {
                    lastClickTime = SystemClock.elapsedRealtime();
                    ClickTracker.track();
                    notificationManager.unreadCount--;

                    clearNotifications(false, items.get(position)._id);
                    // getAdapterPosition gives the row's current place, which can differ from the
                    // bound position after earlier removals.
                    removeNotification(holder.getAdapterPosition(), false);

                } catch (Exception e) {
                    Logger.logError(e);
                }
            });

            holder.itemLayout.setOnClickListener(view -> {
                // Ignore item clicks right after a delete click
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                ClickTracker.track();
                if (listener != null) {
                    listener.onNotificationClick(items.get(position));
                }
            });
        }

        /**
         * With isAll false, only an in-range position is removed, and notifyItemRangeChanged
         * rebinds the rows after it so their click handlers see their new positions. For example,
         * with 5 items, removing index 1 calls notifyItemRemoved(1) and then
         * notifyItemRangeChanged(1, 4). Either way the empty state is recomputed at the end.
         */
        public void removeNotification(int position, boolean isAll) {
            try {
                if (!isAll) {
                    if (position >= 0 && position <= items.size() - 1) {
                        items.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, items.size());
                    }
                } else {

                    // The count is kept before clearing because notifyItemRangeRemoved needs the
                    // number of rows that were shown.
                    int size = items.size();
                    logDebug("All Notifications ::::::::::::: " + items.size() + " " + items.toString());
                    if (items.size() > 0) {
                        for (int i = 0; i < items.size(); i++) {
                            items.remove(items.get(i));
                        }
                        items.clear();
                        notifyItemRangeRemoved(0, size);
                    }
                }
                if (items.size() > 0) {
                    setEmptyState(false);
                } else {
                    setEmptyState(true);
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Debounce for views that use the activity as their click listener: a click within 1000 ms of
     * the last recorded click returns early, and otherwise the time is recorded.
     */
    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * The views must be found before setupListeners and loadNotifications use them, and the
     * handler is created here and registered in onResume. The NRC request is sent after the list
     * has been built from the intent data.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loader = new LoaderDialog(this);
        getIntent().getBooleanExtra("isFromTable", false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        initViews();
        initHandler();
        setupListeners();
        String notificationList = getIntent().getStringExtra("data");
        loadNotifications(notificationList);
        RequestSender.send(new JSONObject(), "NRC");
    }

    /**
     * Dismissing the dialog here keeps it from outliving the activity's window, and setting loader
     * to null stops later dismissLoader calls from reaching it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }

    }

    /**
     * The connection manager is re-pointed at this activity and its handler on every resume, so
     * events arrive here while this screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        notificationManager.connectionManager.activity = Activity_Notifications.this;
        notificationManager.connectionManager.context = Activity_Notifications.this;
        ConnectionManager.setEventHandler(handler);

    }


    /**
     * The loader stays up until the 2726 or 2727 reply reaches the handler, which dismisses it; a
     * single clear sends the id, clear-all sends an empty object.
     */
    public void clearNotifications(boolean isAll, String notificationId) {
        try {
            JSONObject object = new JSONObject();
            showLoader(getResources().getString(R.string.message_clearing_notification));
            if (!isAll) {
                object.put("notificationId", notificationId);
                RequestSender.send(object, "CLEAR_NOTIFICATION");
            } else {
                RequestSender.send(object, "CLEAR_ALL_NOTIFICATIONS");
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public final void initViews() {
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.nav_header_title_text);
        emptyView = findViewById(R.id.empty_view);
        clearAllButton = findViewById(R.id.clear_all_button);
        recyclerView = findViewById(R.id.recycler_view);

    }

    /**
     * Returning false lets the Handler go on to its own handleMessage, which does nothing here.
     */
    public final void initHandler() {
        handler = new Handler(msg -> {
            // 70: show loader, 71: hide loader, 2726: single clear result, 2727: clear-all result
            if (msg.what == 70) {
                try {
                    JSONObject o = new JSONObject(msg.obj.toString());
                    showLoader(o.optString("message"));
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 71) {
                dismissLoader(0);
            } else if (msg.what == 2726) {
                dismissLoader(0);
                try {

                    // A single-delete reply needs no UI work, because the row was removed when the
                    // button was tapped.
                    JsonObject jsonObject = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    boolean isSuccess = jsonObject.get("success").getAsBoolean();
                    if (isSuccess) {
                        Log.d("Activity_Notifications","clear notification");
                    }

                } catch (JsonIOException e) {
                    Logger.logError(e);
                }

            } else if (msg.what == 2727) {
                dismissLoader(0);
                try {
                    // Only a successful reply empties the list, updates the adapter and empty
                    // state, and resets the unread count to zero; a failed reply leaves the list
                    // as it was.
                    JsonObject jsonObject = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    boolean isSuccess = jsonObject.get("success").getAsBoolean();
                    if (isSuccess) {
                        notifications.clear();
                        adapter.removeNotification(0, true);
                        notificationManager.unreadCount = 0;
                    }
                } catch (JsonIOException e) {
                    Logger.logError(e);
                }
            } else if (PlayingScreen.uiHandler != null) {
                // Forward any other event to the playing screen's handler
                Message copy = new Message();
                // A message being dispatched cannot be queued again, so its fields are copied into
                // a new Message before it is sent on.
                copy.copyFrom(msg);
                PlayingScreen.uiHandler.sendMessage(copy);
            }


            return false;
        });
    }

    /**
     * The JSON is first checked with JSONObject and then deserialized by Gson through New Relic's
     * instrumentation wrappers. The adapter and layout manager are only created when the list has
     * items, so adapter stays null for an empty list.
     */
    public final void loadNotifications(String Data) {
        try {
            JSONObject jsonObject = new JSONObject(Data);
            NotificationResponse notificationResponse;
            Gson gson = new Gson();
            notificationResponse = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(jsonObject), NotificationResponse.class);
            notifications = notificationResponse.getData().getRequests();
            if (notifications.size() > 0) {
                setEmptyState(false);
                adapter = new NotificationAdapter(notifications, Activity_Notifications.this);
                layoutManager = new WrapContentLinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new NotificationItemAnimator());
                recyclerView.setAdapter(adapter);
            } else {
                setEmptyState(true);
            }
        } catch (JSONException e) {
            Logger.logError(e);
        }
    }

    /**
     * The back button finishes with a slide-out animation, and Clear All sends the clear-all
     * request; the list itself is only emptied when the 2727 reply reports success.
     */
    public final void setupListeners() {

        titleText.setText(getResources().getString(R.string.notifications));
        backButton.setOnClickListener(view -> {
            ClickTracker.track();
            finish();
            this.overridePendingTransition(0, android.R.anim.slide_out_right);
        });
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean clearAll;
                ClickTracker.track();
                clearAll = true;
                clearNotifications(clearAll, null);
            }
        });
    }
}
