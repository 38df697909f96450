package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The nudges already shown, per user id, so each nudge is shown once. Stored as JSON under
 * "shownNudges" in the default SharedPreferences.
 */
public class ShownNudges {
    public HashMap<String, ArrayList<String>> records = new HashMap<>();

    /** The codes shown to this user (an empty list when none). */
    public ArrayList<String> getRecord(String uid) {
        ArrayList<String> codes = records.get(uid);
        return codes != null ? codes : new ArrayList<>();
    }

    public void addRecord(String uid, String code) {
        ArrayList<String> codes = getRecord(uid);
        if (!codes.contains(code)) {
            codes.add(code);
        }
        records.put(uid, codes);
    }
}
