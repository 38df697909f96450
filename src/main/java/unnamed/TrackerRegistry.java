package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * In-memory store of events, grouped by TrackerKey.
 */
public class TrackerRegistry {

  public final HashMap<TrackerKey, Tracker> trackers = new HashMap<>();

  public TrackerRegistry() {
  }

  /**
   * Adds an event for the given TrackerKey.
   *
   * @param key   The TrackerKey to add the event to.
   * @param event The event to add for the TrackerKey.
   */
  public synchronized void addEvent(TrackerKey key, Event event) {
    getOrCreateTracker(key).addEvent(event);
  }

  /**
   * Adds all events of an EventBatch to the registry.
   *
   * @param eventBatch The EventBatch to add to the registry.
   */
  public synchronized void addAll(EventBatch eventBatch) {
    // A null batch is ignored. The whole batch is added under one lock, so synchronized readers
    // never see it half-applied.
    if (eventBatch == null) {
      return;
    }
    for (TrackerKey trackerKey : eventBatch.getKeys()) {
      Tracker tracker = getOrCreateTracker(trackerKey);
      for (Event event : eventBatch.getEvents(trackerKey)) {
        tracker.addEvent(event);
      }
    }
  }

  /**
   * Gets the Tracker corresponding to the given TrackerKey.
   *
   * @param key The TrackerKey to find the corresponding Tracker for.
   * @return The Tracker corresponding to the given TrackerKey, or null if there is none.
   */
  public synchronized Tracker getTracker(TrackerKey key) {
    // Returns null for a key that was never added, unlike getOrCreateTracker.
    return trackers.get(key);
  }

  /**
   * @return The total number of events in the in-memory store.
   */
  public synchronized int getTotalCount() {
    int size = 0;
    for (Tracker tracker : trackers.values()) {
      size += tracker.getEventCount();
    }
    return size;
  }

  /**
   * Called from the synchronized methods above. The lock is reentrant, so nesting the calls does
   * not block.
   */
  public final synchronized Tracker getOrCreateTracker(TrackerKey key) {
    Tracker tracker = trackers.get(key);
    if (tracker == null) {
      // A new tracker captures device and session info from the application context at creation
      // time.
      Context context = AppContext.getApplicationContext();
      tracker = new Tracker(DeviceInfo.of(context), SessionInfo.of(context));
    }
    // Also runs for an existing tracker, storing the same value again.
    trackers.put(key, tracker);
    return tracker;
  }

  public synchronized Set<TrackerKey> getKeys() {
    // Returns a copy of the map's keys, taken under the lock.
    return new HashSet<>(trackers.keySet());
  }
}
