package unnamed;

import java.util.ArrayList;

/**
 * The "tournamentFilters" section of the server config: every filter (each typed QUICK_FILTER or
 * ADVANCED_FILTER) and the codes selected when the user has chosen none.
 */
public class TournamentFilters {
    public ArrayList<String> defaultSelected = new ArrayList<>();
    public ArrayList<TournamentFilter> filters = new ArrayList<>();

    /** The filters of one type, in config order; the objects are shared, so selection sticks. */
    public ArrayList<TournamentFilter> getFilters(String type) {
        ArrayList<TournamentFilter> result = new ArrayList<>();
        for (TournamentFilter filter : filters) {
            if (type.equals(filter.type)) {
                result.add(filter);
            }
        }
        return result;
    }
}
