/*
 * Lets the user pick Hindi or English, sends that choice to the server, and leaves the screen once
 * the server has answered and the config has been fetched again. Checking a radio button sets
 * `language`. The continue click sends CHANGE_LANGUAGE_PREFERENCE and shows the loader. The
 * handler registered in onResume then gets the 2738 reply, applies the language, logs an analytics
 * event and starts the config fetch. The later 2769 message calls navigateToNext, which forwards
 * the extras read in onCreate to the next screen.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.LanguageUtil;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.NotificationPayload;
import unnamed.PreferenceKeys;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.TimeUtils;

public class SelectLanguageActivity extends BaseActivityCompat implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    public Handler handler;
    public Button continueButton;
    public RadioGroup languageGroup;
    /**
     * Stays empty until a radio button is checked. onClick treats empty as "no choice yet" and
     * shows a toast instead of sending.
     */
    public String language = "";
    /**
     * Created lazily by showProgress or showProgressMessage and then reused, so the dialog that
     * was shown is the same one later dismissed.
     */
    public LoaderDialog progressDialog;
    public SessionManager sessionManager;
    public TextView headerText;
    /**
     * This field and the ones below it up to signUpFlag are copied from the launching intent in
     * onCreate. They are only read again when navigateToNext builds the forwarding intent.
     */
    public boolean showWalkThrough;
    public String sourceTag;
    public boolean congratulationPending;
    public String intentData;
    public String shareCode;
    public boolean signUpFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_language;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ClickTracker.track();

        // Any checked id other than the hindi button maps to "en". That includes -1, which
        // RadioGroup reports when the selection is cleared.
        if (group.getId() == R.id.languageGroup) {
            if (checkedId == R.id.hindi) {
                language = "hi";
            } else {
                language = "en";
            }
            // Only changes how the button looks. The real gate on sending is the empty-language
            // check in onClick.
            continueButton.setBackgroundResource(R.drawable.bg_button_enabled);
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();
        // initViews registers only continueButton with this listener, so in practice the else
        // branch means the button was pressed before any language was chosen.
        if (view.getId() == R.id.continueButton && !TextUtils.isEmpty(language)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("language", language);
            } catch (JSONException ex) {
                Logger.logError(ex);
            }

            // The loader stays up until the handler's first step dismisses it on the next incoming
            // server message.
            showProgressMessage();
            // The reply comes back asynchronously as a handler message, not as a return value.
            RequestSender.send(jsonObject, "CHANGE_LANGUAGE_PREFERENCE");
        } else {
            Toast.makeText(this, getString(R.string.choose_language), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ClickTracker(this);
        sessionManager = SessionManager.getInstance();
        initViews();
        // The handler is built here, before onResume registers it with ConnectionManager.
        // Lifecycle order guarantees it is non-null when it is registered.
        initHandler();

        showWalkThrough = getIntent().getBooleanExtra("showWalkThrough", false);
        congratulationPending = getIntent().getBooleanExtra(PreferenceKeys.KEY_CONGRATULATION, false);
        shareCode = getIntent().getStringExtra("shareCode");
        sourceTag = getIntent().getStringExtra(PreferenceKeys.PROMOTION_REWARD);
        intentData = getIntent().getStringExtra("data");
        signUpFlag = getIntent().getExtras().getBoolean(PreferenceKeys.SHOW_HOW_TO_PLAY, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume so that server events reach this screen's handler while
        // it is in the foreground.
        ConnectionManager.setEventHandler(handler);
    }

    public final void initViews() {
        try {
            headerText = findViewById(R.id.headerText);

            languageGroup = findViewById(R.id.languageGroup);
            continueButton = findViewById(R.id.continueButton);
            languageGroup.setOnCheckedChangeListener(this);
            continueButton.setOnClickListener(this);

            // The header format string takes the bonus amount as its argument. Any failure while
            // binding views is only logged.
            headerText.setText(String.format(getString(R.string.select_language_header), PreferenceManagerApp.getBonusAmount()));
        } catch (Exception ex) {
            Logger.logError(ex);
        }

    }

    /**
     * Only dismisses the loader, first creating it if it is missing so that dismiss has an object
     * to act on.
     */
    public final void showProgress() {
        try {
            if (progressDialog == null)
                progressDialog = new LoaderDialog(this);

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    public final void initHandler() {
        handler = new Handler(message -> {
            // Every message first dismisses the loader. Cases that still need it, such as 70 and
            // the successful 2738 path, show it again.
            showProgress();
            switch (message.what) {
                case 70:
                    showProgressMessage();
                    break;
                case 2769:
                    showProgress();
                    // 2769: the config re-fetched in the new language. The language response
                    // alone only applies the choice and starts that fetch.
                    navigateToNext();
                    break;
                case 2738: // language change response
                    try {
                        // The reply body is parsed as a JSON object. A parse error or a missing
                        // "success" key throws, the exception is logged, and no fetch or
                        // navigation follows.
                        JsonObject data = JsonParser.parseString(message.obj.toString()).getAsJsonObject();
                        if (data.get("success").getAsBoolean()) {
                            if (data.has("language")) {
                                LanguageUtil.setLanguage(this, data.get("language").getAsString());
                                HashMap<String, Object> eventarguments = new HashMap<>();
                                eventarguments.put("uid", PreferenceManagerApp.getSavedUserId());
                                eventarguments.put("packageName", "in.ludo.ninjagold");
                                eventarguments.put("date", new Date(TimeUtils.currentTimeMillis()));
                                eventarguments.put("language", data.get("language").getAsString());
                                AnalyticsManager.getInstance().getTracker(SelectLanguageActivity.this).pushEvent(AnalyticsManager.getInstance().languageChangedEvent, eventarguments);

                                // The language code picks the label. "en" gives English, and any
                                // other code gives the Hindi label.
                                Toast.makeText(this, String.format(getString(R.string.language_changed), data.get("language").getAsString().equals("en") ? "English" : "हिन्दी"), Toast.LENGTH_SHORT).show();
                                if (sessionManager != null) {
                                    // Shown again because the handler's first step just dismissed
                                    // it. It stays up until the next message, normally the 2769
                                    // that triggers navigation.
                                    showProgressMessage();
                                    sessionManager.connectionManager.startConfigFetch(false);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Logger.logError(ex);
                    }
            }
            return false;
        });
    }

    /**
     * Creates the loader on first use and skips showing it while the activity is finishing,
     * because showing a dialog over a finishing activity can fail.
     */
    public final void showProgressMessage() {
        try {
            if (progressDialog == null)
                progressDialog = new LoaderDialog(this);

            if (!isFinishing()) {
                String message = String.format("%s", getString(R.string.loader_please_wait));
                progressDialog.show(message);
            }

        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    /**
     * Posted to the handler instead of run inline. The handler was created on the main thread in
     * onCreate, so the intent is built there after the current message has been handled.
     */
    public final void navigateToNext() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // A pending congratulation takes priority over everything else. Otherwise
                // showWalkThrough chooses between the walkthrough and the dashboard. For example,
                // false and true leads to ActivityWalkThrough.
                if (congratulationPending) {
                    intent = new Intent(SelectLanguageActivity.this, CongratulationActivity.class);
                } else {
                    intent = new Intent(SelectLanguageActivity.this, showWalkThrough ? ActivityWalkThrough.class : Dashboard.class);
                }
                intent.putExtra("SignUp", true);
                intent.putExtra("showWalkThrough", showWalkThrough);
                intent.putExtra("languagePreference", language);
                intent.putExtra(PreferenceKeys.PROMOTION_REWARD, sourceTag);
                intent.putExtra(PreferenceKeys.SHOW_HOW_TO_PLAY, signUpFlag);
                // The share code is forwarded only when it is non-empty and the login type is not
                // "guest".
                if (!TextUtils.isEmpty(shareCode) && !PreferenceManagerApp.getLoginType().equals("guest"))
                    intent.putExtra("shareCode", shareCode);

                // The marker value is replaced by a serialized NotificationPayload. Any other
                // notification string is forwarded as it is.
                if (getIntent().hasExtra("notification") && getIntent().getStringExtra("notification").equals("UsingCleverTap")) {
                    // The "type" extra must be a decimal integer string, because Integer.parseInt
                    // throws on anything else.
                    NotificationPayload cleverTapTypeModel = new NotificationPayload(Integer.parseInt(getIntent().getStringExtra("type")));
                    if (getIntent().hasExtra("ltid")) {
                        cleverTapTypeModel.setLtid(getIntent().getStringExtra("ltid"));
                    }
                    if (getIntent().hasExtra("url")) {
                        cleverTapTypeModel.setUrl(getIntent().getStringExtra("url"));
                    }
                    // The payload is serialized to a JSON string with Gson, so the receiving
                    // screen gets a string extra in both branches.
                    intent.putExtra("notification", GsonInstrumentation.toJson(new Gson(), cleverTapTypeModel));
                } else if (getIntent().hasExtra("notification"))
                    intent.putExtra("notification", getIntent().getStringExtra("notification"));
                intent.putExtra("data", intentData);

                openActivity(intent, true);
            }
        });
    }
}
