package in.ludo.ninja;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ClickTracker;
import unnamed.Logger;

/**
 * Shown instead of the game when the server finds the user not eligible for this app. It invites
 * the user to the other app: with redirectToSupreme the button opens its download link, otherwise
 * it closes the app. Texts come from the "ninjaEligibility" extras; a missing one keeps the
 * built-in text.
 */
public class LockedAppActivity extends BaseActivityCompat {

    @Override
    public int getLayoutId() {
        return R.layout.activity_locked_app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ClickTracker(this);
        boolean redirectToSupreme = getIntent().getBooleanExtra("redirectToSupreme", false);
        String downloadUrl = getIntent().getStringExtra("supremeDownloadUrl");

        setTextIfPresent(findViewById(R.id.lockedTitle), getIntent().getStringExtra("ninjaInviteText"));
        setTextIfPresent(findViewById(R.id.lockedSubText), getIntent().getStringExtra(redirectToSupreme ? "ninjaSubTextDownload" : "ninjaSubText"));
        Button button = findViewById(R.id.lockedButton);
        button.setText(redirectToSupreme ? R.string.download : R.string.close);
        setTextIfPresent(button, getIntent().getStringExtra(redirectToSupreme ? "ninjaBtnTextDownload" : "ninjaBtnText"));
        button.setOnClickListener(v -> {
            ClickTracker.track();
            if (redirectToSupreme && !TextUtils.isEmpty(downloadUrl)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                } catch (ActivityNotFoundException e) {
                    Logger.logError(e);
                }
            } else {
                finishAffinity();
            }
        });
    }

    public final void setTextIfPresent(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
