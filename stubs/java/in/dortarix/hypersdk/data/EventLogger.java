package in.dortarix.hypersdk.data;

import java.util.LinkedHashMap;
import java.util.Map;

import in.dortarix.hypersdk.core.DortarixServices;

/** Stand-in for the Dortarix SDK's event logger (the SDK can't be had here): the last value of each key, in memory. */
public class EventLogger {
    public static final Map<String, String> saved = new LinkedHashMap<>();

    public static void save(DortarixServices services, String key, String value) {
        saved.put(key, value);
    }
}
