/*
 * Builds a dialog without a title in its constructor, so the view fields exist as soon as it is
 * created and the setters can be called before show(). Each click forwards to the listener if one
 * is set; with no listener, clicks do nothing. setProgress switches the dialog into download mode,
 * and show() does nothing while the activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.ludo.ninja.R;

/**
 * "New version available" dialog. The update button calls onSecondary (update in-app or in the
 * store), the website link onPrimary, the close icon onDismiss. While the APK downloads it shows
 * the progress.
 */
public class UpdateDialog extends Dialog {

    public interface Listener {
        void onPrimary(UpdateDialog dialog);

        void onSecondary(UpdateDialog dialog);

        void onDismiss(UpdateDialog dialog);
    }

    public final Activity activity;
    public Listener listener;
    public TextView titleText, messageText, websiteLink, progressText;
    public Button updateButton;
    public ImageView closeButton;
    public ProgressBar progressBar;

    public UpdateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The window feature must be requested before setContentView; Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        titleText = findViewById(R.id.update_title);
        messageText = findViewById(R.id.update_message);
        websiteLink = findViewById(R.id.update_website);
        progressText = findViewById(R.id.update_progress_text);
        updateButton = findViewById(R.id.update_button);
        closeButton = findViewById(R.id.update_close);
        progressBar = findViewById(R.id.update_progress);
        // The update button maps to onSecondary and the website link to onPrimary, not the other
        // way round.
        updateButton.setOnClickListener(v -> {
            if (listener != null) listener.onSecondary(this);
        });
        websiteLink.setOnClickListener(v -> {
            if (listener != null) listener.onPrimary(this);
        });
        closeButton.setOnClickListener(v -> {
            if (listener != null) listener.onDismiss(this);
        });
    }

    /**
     * A String argument resolves to this overload and sets the in-layout title, while Dialog's
     * setTitle(CharSequence) sets the window title, which is hidden.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setPositiveText(String text) {
        updateButton.setText(text);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** A dialog that cannot be cancelled has no close icon either. */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Keeps the close icon in line with cancelability; GONE also removes its space from the
        // layout.
        closeButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    }

    /** Shows the download progress (percent); the update button waits meanwhile. */
    public void setProgress(int percent) {
        // For percent 42 the bar is set to 42 and the text to "42%"; no method in this class
        // re-enables the button or hides the progress views.
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
        updateButton.setEnabled(false);
    }

    @Override
    public void show() {
        // When the activity is finishing the call is skipped, so show() can leave the dialog
        // hidden.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
