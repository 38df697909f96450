/*
 * A frame layout whose setCallback ignores its argument and whose protected constructor passes a
 * null context to FrameLayout.
 */
package in.ludo.ninja.utils.customviews;

import android.widget.FrameLayout;

public class HelpdeskTicketSubTopic extends FrameLayout {

    public void setCallback(TopicCallback callback) {
    }

    protected HelpdeskTicketSubTopic() {
        super(null);
    }

    public interface TopicCallback {

    }

}
