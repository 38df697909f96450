/*
 * Shows the rules of either the classic or the time-based mode, with two tabs to switch between
 * them and a button that opens a how-to-play video. The "isTimeBasedLudo" extra picks the starting
 * tab. showRules is the one place that updates the field, the rules text and both tabs' look, so
 * all three stay consistent.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.ludo.ninja.utils.PreferenceManagerApp;

import unnamed.ClickTracker;
import unnamed.Logger;

/**
 * The rules of the two game modes, classic and time-based ("isTimeBasedLudo" picks the one shown
 * first), and a link to the how-to-play video.
 */
public class Activity_HowToPlay extends BaseActivityCompat implements View.OnClickListener {

    /**
     * Tracks which tab is shown; false, meaning classic, when the extra is absent.
     */
    public boolean isTimeBasedLudo;
    public Button classicTab, timeBasedTab, videoButton;
    public TextView rulesText;
    public ImageView backButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_how_to_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTimeBasedLudo = getIntent().getBooleanExtra("isTimeBasedLudo", false);
        classicTab = findViewById(R.id.how_to_play_classic);
        timeBasedTab = findViewById(R.id.how_to_play_time_based);
        videoButton = findViewById(R.id.how_to_play_video);
        rulesText = findViewById(R.id.how_to_play_rules);
        backButton = findViewById(R.id.how_to_play_back);
        classicTab.setOnClickListener(this);
        timeBasedTab.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Applies the starting mode through the same path a tab tap uses.
        showRules(isTimeBasedLudo);
    }

    public void showRules(boolean timeBased) {
        isTimeBasedLudo = timeBased;
        rulesText.setText(timeBased ? R.string.how_to_play_rules_time_based : R.string.how_to_play_rules_classic);
        // The active tab is selected and fully opaque; the other is unselected at half opacity.
        classicTab.setSelected(!timeBased);
        timeBasedTab.setSelected(timeBased);
        classicTab.setAlpha(timeBased ? 0.5f : 1f);
        timeBasedTab.setAlpha(timeBased ? 1f : 0.5f);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        if (v == classicTab) {
            showRules(false);
        } else if (v == timeBasedTab) {
            showRules(true);
        } else if (v == backButton) {
            navigateBack();
        } else if (v == videoButton) {
            PreferenceManagerApp app = (PreferenceManagerApp) getApplicationContext();
            // Uses the config's video URL when the config exists and the URL is non-empty;
            // otherwise it falls back to a video search page.
            String url = app.socketService != null && !TextUtils.isEmpty(app.socketService.howToPlayVideoUrl)
                    ? app.socketService.howToPlayVideoUrl
                    : "https://www.youtube.com/results?search_query=how+to+play+ludo";
            // Logged rather than thrown when no app can open the URL.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }
}
