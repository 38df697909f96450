package in.dortarix.hypersdk.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Dortarix SDK's event sink (the SDK can't be had here): events are kept in memory. */
public class EventSink {
    public final List<String> events = new ArrayList<>();

    public void sendEvent(String event) {
        events.add(event);
    }
}
