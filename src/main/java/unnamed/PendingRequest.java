package unnamed;

import org.json.JSONObject;

/** A request held back until it can be sent: its event name and body. */
public class PendingRequest {
    public String event;
    public JSONObject data;
}
