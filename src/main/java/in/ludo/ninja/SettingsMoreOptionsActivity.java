/*
 * Shows a settings list of link entries built from URLs held by the application's socketService,
 * plus a logout entry. It also has an optional support row that opens a certificate link in a
 * browser. buildItems fills `items`, and setupList hands it to the adapter and maps each tap to
 * the entry's key. A key either opens WebviewActivity with a URL or shows a logout confirmation.
 * The handler registered in onResume shows or dismisses the loader for messages 70 and 71 and
 * copies every message on to Dashboard.messageHandler.
 */
package in.ludo.ninja;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.FriendsMenuCallback;
import unnamed.InfoDialogNegativeListener;
import unnamed.InfoDialogPositiveListener;
import unnamed.ListItemAnimator;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.MoreOption;
import unnamed.MoreOptionsAdapter;
import unnamed.RoomState;
import unnamed.SessionManager;
import unnamed.TimeUtils;

public class SettingsMoreOptionsActivity extends BaseActivityCompat {

    public MoreOptionsAdapter adapter;
    public Handler handler;
    /**
     * Filled by buildItems and later indexed by the click listener by position, so it must match
     * the list the adapter shows.
     */
    public List<MoreOption> items;
    public LoaderDialog progressDialog;
    /**
     * Holds the dialog from showDialog so that a new one can close the old one and onDestroy can
     * dismiss it.
     */
    public RoomState dialog;
    public RecyclerView recyclerView;
    public SessionManager sessionManager;
    public TextView titleText;
    public TextView versionText;
    public ImageView infoButton;
    public LinearLayout supportLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_more_options;
    }

    //update message on ui handler
    public final void showProgressMessage(final String message) {
        try {
            // Runs on the UI thread so it can be called from any thread. It relies on
            // progressDialog, which onCreate creates before the handler exists.
            runOnUiThread(() -> progressDialog.show(String.format("%s", message)));
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    /**
     * The type argument is not used. Every call just dismisses the loader, and a failure is only
     * logged.
     */
    public void showProgress(int type) {
        try {
            progressDialog.dismiss();
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    //initialise components
    public final void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        titleText = findViewById(R.id.titleText);
        versionText = findViewById(R.id.versionText);
        supportLayout = findViewById(R.id.supportLayout);
        // The version shown is a fixed string passed into the format resource, not a value read
        // from the package.
        versionText.setText(String.format(getString(R.string.settings_version_format), "1.2012.01"));
        infoButton = findViewById(R.id.infoImageView);
        titleText.setText(getString(R.string.settings_more_title));
        // The support row is hidden in a restricted region or when the certificate check is off,
        // and shown otherwise.
        if (AppUtils.isRestrictedRegion(this) || !AppUtils.isCertificateEnabled(this))
            supportLayout.setVisibility(View.GONE);
        else supportLayout.setVisibility(View.VISIBLE);
        //Opens the RNG certificate link in a browser
        supportLayout.setOnClickListener(v -> {
            PreferenceManagerApp appClass = ((PreferenceManagerApp) getApplicationContext());
            // A tap does nothing until socketService is available, because the link comes from it.
            if (appClass != null && appClass.socketService != null) {
                HashMap<String, Object> eventarguments = new HashMap<>();
                eventarguments.put("uid", PreferenceManagerApp.getSavedUserId());
                eventarguments.put("packageName", "in.ludo.ninjagold");
                eventarguments.put("date", new Date(TimeUtils.currentTimeMillis()));
                AnalyticsManager.getInstance().getTracker(SettingsMoreOptionsActivity.this).pushEvent(AnalyticsManager.getInstance().rngCertificateEvent, eventarguments);
                // FLAG_ACTIVITY_NEW_TASK is added because the link is handed to whatever external
                // app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appClass.socketService.rngCertificateUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }

            }
        });
        infoButton.setOnClickListener(v -> {
            ClickTracker.track();
            // The info button leaves the screen through navigateBack rather than showing
            // information.
            navigateBack();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created eagerly here, so showProgressMessage and showProgress can use it
        // without a null check.
        progressDialog = new LoaderDialog(this);
        sessionManager = SessionManager.getInstance();
        // initViews has to run before setupList, because setupList uses recyclerView, which
        // initViews looks up.
        initViews();

        //handler for server call
        initHandler();
        setupList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped so that it does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared connection manager is pointed at this screen on every resume, so whatever it
        // does with a context or activity targets this screen.
        sessionManager.connectionManager.context = this;
        sessionManager.connectionManager.activity = this;

        ConnectionManager.setEventHandler(handler);
    }


    public final void initHandler() {
        handler = new Handler(message -> {

            switch (message.what) {
                case 70:
                    try {
                        // Message 70 carries a JSON body whose "message" text is shown in the
                        // loader. optString yields an empty string if the key is absent.
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        String text = jsonObject.optString("message");
                        showProgressMessage(text);
                    } catch (JSONException ex) {
                        Logger.logError(ex);
                    }
                    break;
                case 71:
                    showProgress(0);
                    break;
            }

            // forward every message to the dashboard as well
            if (Dashboard.messageHandler != null) {
                Message msg = new Message();
                msg.copyFrom(message);
                Dashboard.messageHandler.sendMessage(msg);
            }

            return false;
        });
    }

    public void openWebView(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("webviewUrl", url);
        openActivity(intent, true);
    }

    public final void setupList() {
        adapter = new MoreOptionsAdapter(this, buildItems());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ListItemAnimator animator = new ListItemAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
        // What a tap does depends on the entry's key, not its position. For example, if fairplay
        // is empty, testimonials sits at position 0 with key 2 and still opens the testimonials
        // URL.
        adapter.setOnItemClickListener(position -> {
            ClickTracker.track();
            PreferenceManagerApp appClass = ((PreferenceManagerApp) getApplicationContext());
            // Taps are ignored until the application and its socketService are available, because
            // every target URL comes from there.
            if (appClass != null)
                if (appClass.socketService != null) {
                    // Only entries with view type 1 react. buildItems gives type 1 to every entry
                    // it creates.
                    if (adapter.getItemViewType(position) == 1) {
                        if (items.get(position).getKey() == 1) {
                            openWebView(SettingsMoreOptionsActivity.this, appClass.socketService.fairplay);
                        } else if (items.get(position).getKey() == 2) {
                            openWebView(SettingsMoreOptionsActivity.this, appClass.socketService.testimonials);
                        } else if (items.get(position).getKey() == 3) {
                            // In a restricted region, terms and privacy open fixed pages instead
                            // of the server-provided URLs.
                            openWebView(SettingsMoreOptionsActivity.this, AppUtils.isRestrictedRegion(SettingsMoreOptionsActivity.this) ? "https://games-portal.example/terms.html" : appClass.socketService.tnc);
                        } else if (items.get(position).getKey() == 4) {
                            openWebView(SettingsMoreOptionsActivity.this, AppUtils.isRestrictedRegion(SettingsMoreOptionsActivity.this) ? "https://games-portal.example/privacy.html" : appClass.socketService.privacy);
                        }else if(items.get(position).getKey() == 5){
                            // Logout is not performed here. The dialog's positive and negative
                            // listeners handle the answer.
                            AppDialog customDialog= new AppDialog(SettingsMoreOptionsActivity.this, 0);
                            customDialog.setMessage(getResources().getString(R.string.settings_logout_question));
                            customDialog.setPositiveButton(getResources().getString(R.string.settings_logout_yes), new InfoDialogPositiveListener(SettingsMoreOptionsActivity.this));
                            customDialog.setNegativeButton(getResources().getString(R.string.settings_logout_no), new InfoDialogNegativeListener(SettingsMoreOptionsActivity.this));
                            customDialog.show();
                        }
                    }
                }
            // The list is refreshed after every tap, including taps that did nothing.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Entries are added in a fixed order, and each link entry appears only when its URL is
     * non-empty. Terms and privacy are also left out in a restricted region. Logout is always
     * added last, but only when socketService exists, so without it the list is empty. For
     * example, with empty fairplay, no restriction and the other three URLs set, the keys are 2,
     * 3, 4 and 5 at positions 0 to 3.
     */
    public final List<MoreOption> buildItems() {
        items = new ArrayList<>();
        PreferenceManagerApp appClass = ((PreferenceManagerApp) getApplicationContext());
        if (appClass != null) {
            if (appClass.socketService != null) {
                if (!appClass.socketService.fairplay.isEmpty()) {
                    MoreOption moreOptions = new MoreOption();
                    moreOptions.setType(1);
                    moreOptions.setText(getString(R.string.settings_fair_play));
                    moreOptions.setResource(R.drawable.ic_fairplay);
                    moreOptions.setKey(1);
                    moreOptions.setVisible(true);
                    items.add(moreOptions);
                }

                if (!appClass.socketService.testimonials.isEmpty()) {
                    MoreOption moreOptions = new MoreOption();
                    moreOptions.setType(1);
                    moreOptions.setText(getString(R.string.settings_testimonials));
                    moreOptions.setResource(R.drawable.ic_testimonials);
                    moreOptions.setKey(2);
                    moreOptions.setVisible(true);
                    items.add(moreOptions);
                }

                if (!appClass.socketService.tnc.isEmpty() && !AppUtils.isRestrictedRegion(SettingsMoreOptionsActivity.this)) {
                    MoreOption moreOptions = new MoreOption();
                    moreOptions.setType(1);
                    moreOptions.setText(getString(R.string.settings_terms));
                    moreOptions.setResource(R.drawable.ic_tnc);
                    moreOptions.setKey(3);
                    moreOptions.setVisible(true);
                    items.add(moreOptions);
                }

                if (!appClass.socketService.privacy.isEmpty() && !AppUtils.isRestrictedRegion(SettingsMoreOptionsActivity.this)) {
                    MoreOption moreOptions = new MoreOption();
                    moreOptions.setType(1);
                    moreOptions.setText(getString(R.string.settings_privacy));
                    moreOptions.setResource(R.drawable.ic_privacy);
                    moreOptions.setKey(4);
                    moreOptions.setVisible(true);
                    items.add(moreOptions);
                }
                // The logout entry has no URL condition and always gets key 5, which the click
                // listener maps to the confirmation dialog.
                MoreOption moreOptions = new MoreOption();
                moreOptions.setType(1);
                moreOptions.setText(getString(R.string.settings_logout));
                moreOptions.setResource(R.drawable.ic_logout);
                moreOptions.setKey(5);
                moreOptions.setVisible(true);
                items.add(moreOptions);

            }
        }

        return items;
    }

    /**
     * Any dialog already showing is closed first, so only one is up at a time. OK closes it and
     * cancel does nothing. The messages are set after display.
     */
    public void showDialog(String message, String heading) {
        if (dialog != null && dialog.isShowing()) {
            dialog.close();
        }
        dialog = new RoomState(this, new FriendsMenuCallback() {
            @Override
            public void onConfirm() {
                ClickTracker.track();
                dialog.close();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.display();
        dialog.setMessages(message, heading, getResources().getString(R.string.dialog_ok), null);
    }
}
