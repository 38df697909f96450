/*
 * Celebration screen. It plays a confetti Lottie animation and an endlessly spinning image, and
 * swaps in a Hindi banner when the "languagePreference" extra is "hi". Its continue button
 * forwards a copy of the incoming intent, extras included, to either the dashboard or the
 * walkthrough, chosen by the "showWalkThrough" extra, and then finishes. A handler registered on
 * every resume only shows or hides the loader for codes 70 and 71.
 */
package in.ludo.ninja;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoaderDialog;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.Logger;

public class CongratulationActivity extends BaseActivityCompat implements View.OnClickListener {
    public Handler messageHandler;
    public ImageView languageImage;
    public Button continueButton;
    public LottieAnimationView celebrationAnimation;
    public LoaderDialog loader;
    public ImageView rotatingImage;
    public ProgressBar progressBar;
    /**
     * Defaults to "en". Only the exact value "hi" changes the banner image.
     */
    public String languagePreference = "en";
    public boolean showWalkThrough = false;
    /**
     * Posts to the UI thread and recreates the loader when finish has nulled it. This lets a late
     * code 70 still show a dialog.
     */
    public void showLoader(String msg) {
        try {
            runOnUiThread(() -> {
                logDebug("<<<<<<<< LOADER SHOW IN LOGIN SCREEN: " + msg);
                if (loader == null) {
                    loader = new LoaderDialog(this);
                }
                loader.show(String.format("%s", msg));
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Creates a loader first if needed, so that dismiss never runs on null. The argument is not
     * read.
     */
    public void updateLoader(final int msg) {
        try {
            if (loader == null) {
                loader = new LoaderDialog(this);
            }
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * The cleanup sits in finish, so it runs as soon as navigateNext finishes the screen rather
     * than waiting for onDestroy.
     */
    @Override
    public void finish() {
        super.finish();

        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
            if (messageHandler != null) {
                messageHandler.removeCallbacksAndMessages(null);
            }
        } catch (
                Exception e) {
            Logger.logError(e);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_congratulation;
    }

    public final void initViews() {
        loader = new LoaderDialog(this);
        progressBar = findViewById(R.id.progress);
        continueButton = findViewById(R.id.button);
        languageImage = findViewById(R.id.language_image);
        rotatingImage = findViewById(R.id.rotating_image);
        continueButton.setOnClickListener(this);
        celebrationAnimation = findViewById(R.id.animation_celebration);
        // languagePreference is overwritten in onCreate by the intent extra. When that extra is
        // absent, the default value is kept.
        if (languagePreference.equals("hi")) {
            languageImage.setImageResource(R.drawable.congratulation_hindi);
        }
        celebrationAnimation.setAnimation("confetti_animation.json");
        celebrationAnimation.playAnimation();

        // The pivot is the view's centre (0.5 of its own width and height). The image turns 360
        // degrees every 5000 ms at constant speed and repeats forever.
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());

        rotatingImage.startAnimation(rotate);

    }

    public final void initHandler() {
        messageHandler = new Handler(msg -> {
            if (msg.what == 70) {
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    showLoader(jsonObject.optString("message"));
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 71) {
                updateLoader(0);
            }
            // Returning false lets Handler.handleMessage also run, which does nothing for a plain
            // Handler.
            return false;
        });

    }

    @Override
    public void onClick(View v) {
        if (v == continueButton) {
            ClickTracker.track();
            // Navigate to the next screen
            navigateNext();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is only created here; it starts receiving events once onResume registers it.
        initHandler();
        String extraLanguage = getIntent().getStringExtra("languagePreference");
        if (extraLanguage != null) {
            languagePreference = extraLanguage;
        }
        showWalkThrough = getIntent().getBooleanExtra("showWalkThrough", false);
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectionManager.setEventHandler(messageHandler);
    }

    public void navigateNext() {

        // Copying the incoming intent keeps all of its extras and flags for the next screen. Only
        // the target component is replaced.
        Intent intent1 = new Intent(getIntent());
        if (!showWalkThrough) {
            intent1.setComponent(new ComponentName(this, Dashboard.class));
        } else {
            intent1.setComponent(new ComponentName(this, ActivityWalkThrough.class));
        }
        startActivity(intent1);

        finish();

        overridePendingTransition(0, android.R.anim.slide_out_right);
    }
}
