/*
 * Wraps the join status push; status and message sit one level down, in a nested StatusData.
 */
package unnamed;

/** The TOURNAMENT_JOIN_STATUS push. */
public class TournamentStatusResponse {
    public StatusData data;

    public StatusData getData() {
        return data;
    }

    public static class StatusData {
        public String status;
        public String message;
    }
}
