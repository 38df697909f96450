package unnamed;

/** A push notification's target, handed from the splash screen to the login screen as JSON. */
public class NotificationPayload {
    public int type;
    public String ltid;
    public String url;
    public String ticketId;

    public NotificationPayload(int type) {
        this.type = type;
    }

    public void setLtid(String ltid) {
        this.ltid = ltid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
