/*
 * Asks for a user name and a language choice, sends both to the server, and leaves once the server
 * confirms and the config has been fetched again. The radio listener sets `language` and activates
 * the button. The continue click checks both inputs, then either sends RESET_NAME_AND_LANGUAGE or
 * writes an error into errorText. The handler registered in onResume gets the 2763 reply, applies
 * the language, saves the name locally and starts the config fetch. The later 2769 message runs
 * navigateToNext, which forwards the intent extras captured in onCreate.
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

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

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

public class SelectNameAndLanguageActivity extends BaseActivityCompat implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    public Handler handler;
    public Button continueButton;
    public RadioGroup languageGroup;
    /**
     * An empty value means no language has been picked yet, and onClick refuses to send.
     */
    public String language = "";
    public AppCompatEditText nameField;
    /**
     * Created lazily and shared between showProgress (dismiss) and showProgressMessage (show), so
     * both act on the same dialog.
     */
    public LoaderDialog progressDialog;
    public SessionManager sessionManager;
    public TextView errorText;
    /**
     * This field and the ones after it are filled from the launching intent in onCreate and only
     * read in navigateToNext.
     */
    public boolean showWalkThrough;
    public String sourceTag;
    public boolean congratulationPending;
    public String intentData;
    public String shareCode;
    public boolean signUpFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_name_and_language;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ClickTracker.track();

        if (group.getId() == R.id.languageGroup) {
            // Every checked id other than the hindi button, including -1 for a cleared group,
            // becomes "en".
            if (checkedId == R.id.hindi) {
                language = "hi";
            } else {
                language = "en";
            }
            // Makes the button clickable and fully opaque once any language is checked. These two
            // lines change only the button's state.
            continueButton.setClickable(true);
            continueButton.setAlpha(1);
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();
        if (view.getId() == R.id.continueButton) {
            // Both checks use the raw text, so a name made only of spaces counts as non-empty and
            // is sent untrimmed.
            if (!TextUtils.isEmpty(language) && !nameField.getText().toString().isEmpty()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("language", language);
                    jsonObject.put("name", nameField.getText().toString());
                } catch (JSONException ex) {
                    // A failed put is only logged, and the request below is still sent.
                    Logger.logError(ex);
                }

                // The loader stays up until the handler's first step dismisses it on the next
                // server message.
                showProgressMessage();
                RequestSender.send(jsonObject, "RESET_NAME_AND_LANGUAGE");
            } else if (view.getId() == R.id.continueButton && TextUtils.isEmpty(language)) {
                showError(getString(R.string.choose_language));
            } else if (view.getId() == R.id.continueButton && Objects.requireNonNull(nameField.getText()).toString().isEmpty()) {
                showError(getString(R.string.enter_name_error));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ClickTracker(this);
        sessionManager = SessionManager.getInstance();
        initViews();
        // The handler must exist before onResume registers it. onCreate runs first, so the
        // registration always sees a non-null handler.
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
        // Registered again on each resume so this screen receives server events while it is
        // visible.
        ConnectionManager.setEventHandler(handler);
    }

    public final void initViews() {
        try {


            languageGroup = findViewById(R.id.languageGroup);
            continueButton = findViewById(R.id.continueButton);
            nameField = findViewById(R.id.nameField);
            // errorText starts in whatever state the layout gives it. showError is what makes it
            // visible.
            errorText = findViewById(R.id.errorText);

            // Only continueButton is wired to onClick, so the click checks only ever see that
            // view.
            languageGroup.setOnCheckedChangeListener(this);
            continueButton.setOnClickListener(this);

        } catch (Exception ex) {
            Logger.logError(ex);
        }

    }

    /**
     * Dismisses the loader, creating it first if it is null so that dismiss always has a target.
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
            // Each incoming message dismisses the loader first. Cases that still need it, such as
            // 70 and the successful 2763 path, call showProgressMessage again.
            showProgress();
            switch (message.what) {
                case 70:
                    showProgressMessage();
                    break;
                case 2769:
                    showProgress();
                    // Leaving the screen waits for this message (config re-fetched in the new
                    // language). The name and language response only saves the values and
                    // starts that fetch.
                    navigateToNext();
                    break;
                case 2763: // name and language change response
                    try {
                        // A malformed body or a missing "success" key throws, and the exception is
                        // logged. The screen then stays as it is, with the loader already
                        // dismissed.
                        JsonObject data = JsonParser.parseString(message.obj.toString()).getAsJsonObject();
                        if (data.get("success").getAsBoolean()) {
                            // The reply must carry both the language and the user name. If either
                            // is missing, nothing is saved and no config fetch starts.
                            if (data.has("language") && data.has(PreferenceKeys.USER_NAME)) {
                                LanguageUtil.setLanguage(this, data.get("language").getAsString());
                                HashMap<String, Object> eventarguments = new HashMap<>();
                                eventarguments.put("uid", PreferenceManagerApp.getSavedUserId());
                                eventarguments.put("packageName", "in.ludo.ninjagold");
                                eventarguments.put("date", new Date(TimeUtils.currentTimeMillis()));
                                eventarguments.put(PreferenceKeys.USER_NAME, data.get(PreferenceKeys.USER_NAME).getAsString());
                                eventarguments.put("language", data.get("language").getAsString());
                                AnalyticsManager.getInstance().getTracker(SelectNameAndLanguageActivity.this).pushEvent(AnalyticsManager.getInstance().languageChangedEvent, eventarguments);

                                // "en" shows the English label in the toast, and any other code
                                // shows the Hindi label.
                                Toast.makeText(this, String.format(getString(R.string.language_changed), data.get("language").getAsString().equals("en") ? "English" : "हिन्दी"), Toast.LENGTH_SHORT).show();
                                // The name is stored locally only after the server has returned
                                // it. The stored value is the server's copy, not the typed text.
                                PreferenceManagerApp.setUserName(data.get(PreferenceKeys.USER_NAME).getAsString());
                                if (sessionManager != null) {
                                    // The loader is shown again because the handler dismissed it
                                    // on entry. It stays until the next message, normally the 2769
                                    // that leads to navigation.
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
     * Once shown, the error stays visible with its latest text. A later error just replaces the
     * text.
     */
    public final void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the loader if needed and shows it only while the activity is not finishing, since
     * showing a dialog over a finishing activity can fail.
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
     * Posted to the handler, which was created on the main thread, so the next screen opens after
     * the current message has finished.
     */
    public final void navigateToNext() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // A pending congratulation wins. Otherwise showWalkThrough picks the walkthrough
                // over the dashboard. For example, false and false leads to Dashboard.
                if (congratulationPending) {
                    intent = new Intent(SelectNameAndLanguageActivity.this, CongratulationActivity.class);
                } else {
                    intent = new Intent(SelectNameAndLanguageActivity.this, showWalkThrough ? ActivityWalkThrough.class : Dashboard.class);
                }
                intent.putExtra("SignUp", true);
                intent.putExtra("showWalkThrough", showWalkThrough);
                intent.putExtra("languagePreference", language);
                intent.putExtra(PreferenceKeys.PROMOTION_REWARD, sourceTag);
                intent.putExtra(PreferenceKeys.SHOW_HOW_TO_PLAY, signUpFlag);
                // The share code is passed on only when it is non-empty and the login type is not
                // "guest".
                if (!TextUtils.isEmpty(shareCode) && !PreferenceManagerApp.getLoginType().equals("guest"))
                    intent.putExtra("shareCode", shareCode);


                // With this try, a bad "type" extra or a failure while starting the next screen is
                // logged, and the user stays on this screen.
                try {
                    // The marker value is replaced by a serialized NotificationPayload. Other
                    // notification strings are passed through as is.
                    if (getIntent().hasExtra("notification") && getIntent().getStringExtra("notification").equals("UsingCleverTap")) {
                        // "type" must parse as an integer, or parseInt throws and the catch below
                        // takes over.
                        NotificationPayload cleverTapTypeModel = new NotificationPayload(Integer.parseInt(getIntent().getStringExtra("type")));
                        if (getIntent().hasExtra("ltid")) {
                            cleverTapTypeModel.setLtid(getIntent().getStringExtra("ltid"));
                        }
                        if (getIntent().hasExtra("url")) {
                            cleverTapTypeModel.setUrl(getIntent().getStringExtra("url"));
                        }
                        // The payload is serialized with Gson, so the notification extra is a
                        // string in both branches.
                        intent.putExtra("notification", GsonInstrumentation.toJson(new Gson(), cleverTapTypeModel));
                    } else if (getIntent().hasExtra("notification"))
                        intent.putExtra("notification", getIntent().getStringExtra("notification"));
                    intent.putExtra("data", intentData);

                    openActivity(intent, true);
                } catch (Exception ex) {
                    Logger.logError(ex);
                }

            }
        });
    }
}
