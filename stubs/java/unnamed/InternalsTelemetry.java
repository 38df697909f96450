/*
 * Imitates telemetry internals. EventBatch groups Event objects under each TrackerKey in insertion
 * order; TrackerKey's name-based equals and hashCode make keys with equal names share one list.
 * SortedScoreIterator walks a SortedScoreList's labels by index.
 */
package unnamed;

import android.app.ActivityThread;
import android.content.Context;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/*
 * Stand-ins for the telemetry/event-tracking libraries' internals (client info, event trackers,
 * task groups, score lists), written from their callers in unnamed/.
 */

abstract class ClientInfoBuilder {
    abstract ClientInfoBuilder setSdkVersion(Integer sdkVersion);

    abstract ClientInfoBuilder setModel(String model);

    abstract ClientInfoBuilder setHardware(String hardware);

    abstract ClientInfoBuilder setDevice(String device);

    abstract ClientInfoBuilder setProduct(String product);

    abstract ClientInfoBuilder setOsBuild(String osBuild);

    abstract ClientInfoBuilder setManufacturer(String manufacturer);

    abstract ClientInfoBuilder setFingerprint(String fingerprint);

    abstract ClientInfo build();
}

/** Names the tracker events are grouped under. */
final class TrackerKey {
    final String name;

    TrackerKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackerKey && ((TrackerKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}

final class Event {
    final String name;

    Event(String name) {
        this.name = name;
    }
}

/** Events grouped by key, in the order added. */
final class EventBatch {
    final Map<TrackerKey, List<Event>> events = new LinkedHashMap<>();

    void add(TrackerKey key, Event event) {
        List<Event> list = events.get(key);
        if (list == null) {
            list = new ArrayList<>();
            events.put(key, list);
        }
        list.add(event);
    }

    Set<TrackerKey> getKeys() {
        return events.keySet();
    }

    List<Event> getEvents(TrackerKey key) {
        return events.get(key);
    }
}

/** The events of one key, with the device and session they were recorded on. */
final class Tracker {
    final DeviceInfo deviceInfo;
    final SessionInfo sessionInfo;
    final List<Event> events = new ArrayList<>();

    Tracker(DeviceInfo deviceInfo, SessionInfo sessionInfo) {
        this.deviceInfo = deviceInfo;
        this.sessionInfo = sessionInfo;
    }

    void addEvent(Event event) {
        events.add(event);
    }

    int getEventCount() {
        return events.size();
    }
}

final class SessionInfo {
    final String packageName;
    final long startedAt;

    private SessionInfo(String packageName, long startedAt) {
        this.packageName = packageName;
        this.startedAt = startedAt;
    }

    static SessionInfo of(Context context) {
        return new SessionInfo(context.getPackageName(), System.currentTimeMillis());
    }
}

/** The running application (null before it is created). */
final class AppContext {
    static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}

interface CancellableTask {
    void cancel();
}

interface Action {
    void execute();
}

/** Walks a SortedScoreList's labels in order. */
final class SortedScoreIterator implements Iterator<String> {
    final SortedScoreList list;
    int next;

    SortedScoreIterator(SortedScoreList list, Object unused) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return next < SortedScoreList.getLabels(list).size();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (String) SortedScoreList.getLabels(list).get(next++);
    }
}
