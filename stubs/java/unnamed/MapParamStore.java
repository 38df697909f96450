package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Cashfree SDK's parameter store (the SDK can't be had here): the order's values by key. */
public class MapParamStore {
    public final Map<String, String> values = new HashMap<>();
}
