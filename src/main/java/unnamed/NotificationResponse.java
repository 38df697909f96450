package unnamed;

import java.util.ArrayList;

/** The NRD reply: {data: {requests: [notification, ...]}}, read with Gson. */
public class NotificationResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public ArrayList<NotificationItem> requests = new ArrayList<>();

        public ArrayList<NotificationItem> getRequests() {
            return requests;
        }
    }

    /** One notification; createdAt is epoch milliseconds or an ISO-8601 time. */
    public static class NotificationItem {
        public String _id;
        public String type;
        public String title;
        public String subtitle;
        public String createdAt;
        public String profilePicture;
    }
}
