/*
 * Contest info screen. It builds a description from a submission date, a result date and a contact
 * number, each with a default that intent extras can override, and turns "Privacy Policy" into a
 * clickable span that opens the privacy URL from the app's socket service. The back button
 * navigates back, and the WhatsApp row opens a chat link in the WhatsApp app when it is installed.
 */
package in.ludo.ninja;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.ludo.ninja.utils.PreferenceManagerApp;

import androidx.core.content.ContextCompat;
import unnamed.ClickTracker;
import unnamed.Logger;

public class ContestActivity extends BaseActivityCompat implements View.OnClickListener {
    public TextView privacyText;
    public ImageView backButton;
    public TextView headerText;
    public LinearLayout whatsappLayout;

    public String submissionDate = "9 September 2020";
    public String resultsDate = "11 September 2020";
    public String whatsappNumber = "+91-1234567890";

    /**
     * The span runs from the first occurrence of clickableText to the end of its last occurrence,
     * so with a single occurrence it covers exactly that phrase. clickableText must appear in
     * fullText, otherwise indexOf gives -1 and setSpan throws. LinkMovementMethod is what makes
     * the span react to taps.
     */
    public static TextView setClickableText(TextView view, String fullText, String clickableText, ClickableSpan clickHandler) {
        SpannableString spannableString = new SpannableString(fullText);

        int startIndex = fullText.indexOf(clickableText);
        int endIndex = fullText.lastIndexOf(clickableText) + clickableText.length();

        // Set the click handler for the clickable text
        spannableString.setSpan(clickHandler, startIndex, endIndex, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        // Set the underline style for the clickable text
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);

        view.setText(spannableString);
        view.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contest;
    }

    public final void initViews() {
        try {

            privacyText = findViewById(R.id.contest_description);
            whatsappLayout = findViewById(R.id.whatsappLayout);
            backButton = findViewById(R.id.ic_back);
            headerText = findViewById(R.id.status_text);
            headerText.setText("Contest");

            String longDescription = "Video bhjene ki last date " + submissionDate + ".\nResults " + resultsDate + " ko app pe declare honge.\nFor more info read our Privacy Policy";

           setClickableText(privacyText, longDescription, "Privacy Policy", new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ClickTracker.track();
                    PreferenceManagerApp app = (PreferenceManagerApp) getApplicationContext();
                    // Nothing happens until the socket service is available. A missing browser is
                    // caught, so the tap does nothing instead of crashing.
                    if (app != null && app.socketService != null) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.socketService.privacy));
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(browserIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link text is drawn in white, and the span's own underline is turned off.
                    ds.setColor(ContextCompat.getColor(ContestActivity.this, in.dortarix.hypersdk.R.color.white));
                    ds.setUnderlineText(false);
                }
            });
            // Attach click listeners
            backButton.setOnClickListener(this);
            whatsappLayout.setOnClickListener(this);
        } catch (Exception e) {
            Logger.logError(e);

        }
    }

    public void openWhatsapp() {
        PackageManager pm = getPackageManager();
        // The intent is limited to the WhatsApp package. resolveActivity returns null when that
        // app is not installed, and then nothing is started.
        Intent sendIntent = new Intent("android.intent.action.VIEW");

        try {
            // The number is appended as given, so the chat link uses exactly what the
            // "whatsappNumber" extra or the default holds.
            String url = "https://api.whatsapp.com/send?phone=" + whatsappNumber;
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(url));
            if (sendIntent.resolveActivity(pm) != null) {
                startActivity(sendIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Handle click events for the views
        ClickTracker.track();
        // Both listeners share this method, which tells them apart by view id. Every tap is
        // tracked before dispatch.
        int viewId = v.getId();
        if (viewId == R.id.ic_back) {
            // Handle back button click
            navigateBack();
        } else if (viewId == R.id.whatsappLayout) {
            // Handle WhatsApp icon click
            openWhatsapp();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initViews builds the description; a missing key keeps the default.
        if (getIntent().getExtras() != null) {
            submissionDate = getIntent().getExtras().getString("submissionDate", submissionDate);
            resultsDate = getIntent().getExtras().getString("resultsDate", resultsDate);
            whatsappNumber = getIntent().getExtras().getString("whatsappNumber", whatsappNumber);
        }
        initViews();

    }
}
