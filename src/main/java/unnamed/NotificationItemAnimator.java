package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Row animations of the notifications list: a deleted row fades out a little faster. */
public class NotificationItemAnimator extends DefaultItemAnimator {

    public NotificationItemAnimator() {
        setRemoveDuration(180);
    }
}
