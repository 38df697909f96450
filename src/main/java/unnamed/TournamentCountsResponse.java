package unnamed;

import java.util.ArrayList;

/** The REGISTRATION_COUNT push: new registration counts by ltid. */
public class TournamentCountsResponse {
    public boolean flag;
    public ArrayList<TournamentCount> data;

    public ArrayList<TournamentCount> getData() {
        return data;
    }
}
