/*
 * Shows one HelpdeskLink's text, underlined, in an inflated row. Tapping the text passes that same
 * link object to the callback.
 */
package in.ludo.ninja.utils.customviews;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.ludo.ninja.R;

import unnamed.HelpdeskLink;

public class HelpdeskLinkRow extends FrameLayout {

    public TextView linkText;
    public OnLinkClickListener callback;

    public HelpdeskLinkRow(Context context, HelpdeskLink helpdeskLink) {
        super(context);
        inflate(context, R.layout.row_helpdesk_link, this);
        linkText = findViewById(R.id.tv_link_text);
        linkText.setText(underlineText(helpdeskLink.getText()));
        linkText.setOnClickListener((view) -> {
            // The callback can be set after construction; taps made before then are ignored.
            if (this.callback != null) {
                callback.onLinkClicked(helpdeskLink);
            }
        });
    }

    public SpannableString underlineText(String text) {
        SpannableString content = new SpannableString(text);
        // The span covers the whole text, and with inclusive ends any text later inserted at
        // either end is underlined too.
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return content;
    }

    public void setCallback(OnLinkClickListener callback) {
        this.callback = callback;
    }

    public interface OnLinkClickListener {
        public void onLinkClicked(HelpdeskLink helpdeskLink);
    }

}
