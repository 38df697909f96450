/*
 * Settings screen linking to how-to-play, the FAQ, the help desk and more options, with a music
 * switch. onCreate reads the socket config to decide whether the help entry shows. onClick reads
 * the config again on every tap, so the FAQ URL and help-desk action use its value at that moment.
 * The switch stores the user's choice and starts or stops the player at once.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import in.ludo.ninja.utils.PreferenceManagerApp;

import unnamed.ActionHandler;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.Logger;
import unnamed.MusicPlayer;
import unnamed.SessionManager;

/**
 * Settings: the music switch, how to play, the FAQ page, the help desk (the config's
 * helpDeskRedirection) and more options (SettingsMoreOptionsActivity: fair play, testimonials,
 * terms, privacy, logout).
 */
public class Activity_Dashboard_Setting extends BaseActivityCompat implements View.OnClickListener {

    public Switch musicSwitch;
    public TextView howToPlayText, faqText, helpText, moreOptionsText;
    public ImageView backButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        musicSwitch = findViewById(R.id.setting_music);
        howToPlayText = findViewById(R.id.setting_how_to_play);
        faqText = findViewById(R.id.setting_faq);
        helpText = findViewById(R.id.setting_help);
        moreOptionsText = findViewById(R.id.setting_more_options);
        backButton = findViewById(R.id.setting_back);
        // One listener serves all five tappable views, told apart by identity in onClick; the
        // music switch has its own checked-change listener instead.
        for (View view : new View[]{howToPlayText, faqText, helpText, moreOptionsText, backButton}) {
            view.setOnClickListener(this);
        }
        AppConfig config = ((PreferenceManagerApp) getApplicationContext()).socketService;
        // The help entry is hidden when there is no config or no helpDeskRedirection.
        helpText.setVisibility(config != null && config.helpDeskRedirection != null ? View.VISIBLE : View.GONE);
        // Music plays only where the config enables it; the switch is the user's own choice.
        musicSwitch.setVisibility(AppUtils.isMusicEnabled(this) ? View.VISIBLE : View.GONE);
        // Set before the listener is attached, so restoring the saved state neither starts nor
        // stops the music.
        musicSwitch.setChecked(PreferenceManagerApp.isMusicOn());
        musicSwitch.setOnCheckedChangeListener((button, on) -> {
            // The choice is stored first, then the player is made to follow it.
            PreferenceManagerApp.setMusicOn(on);
            if (on) {
                MusicPlayer.start(getApplicationContext());
            } else {
                MusicPlayer.stop();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // As every screen does, it tells the connection it is in front.
        SessionManager.getInstance().connectionManager.activity = this;
        SessionManager.getInstance().connectionManager.context = this;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        // Read on every click and may be null, which is why each branch that uses it checks for
        // null.
        AppConfig config = ((PreferenceManagerApp) getApplicationContext()).socketService;
        if (v == backButton) {
            navigateBack();
        } else if (v == howToPlayText) {
            openActivity(new Intent(this, Activity_HowToPlay.class), false);
        } else if (v == faqText) {
            // With no config or no faqs URL, openUrl does nothing.
            openUrl(config != null ? config.faqs : null);
        } else if (v == helpText) {
            new ActionHandler(this, config != null ? config.helpDeskRedirection : null).execute();
        } else if (v == moreOptionsText) {
            openActivity(new Intent(this, SettingsMoreOptionsActivity.class), false);
        }
    }

    public void openUrl(String url) {
        // A null or empty URL returns silently, with no message to the user.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Logged rather than thrown when no app can open the URL.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
