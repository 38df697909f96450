package unnamed;

/** A tap on a row of the notifications list. */
public interface NotificationClickListener {
    void onNotificationClick(NotificationResponse.NotificationItem notification);
}
