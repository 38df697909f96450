/*
 * Holds the nested reply type of the tournament list call, which carries one page of tournaments,
 * a paging token, the empty-list text and the play-limit flags.
 */
package unnamed;

import java.util.ArrayList;

/** Replies of LIST_TOURNAMENTS. */
public class TournamentListResult {

    /** nextToken 0 means there is no further page. */
    public static class TournamentListResponse {
        /**
         * Boxed: a caller comparing it with 0 to stop paging must check for null first, since
         * unboxing null throws.
         */
        public Long nextToken;
        public ArrayList<TournamentInfo> tournamentList;
        /**
         * Text for the case where the page holds no tournaments.
         */
        public String noResultText;
        public boolean dailyLimitExceeded;
        public boolean lifetimeLimitExceeded;
        public boolean blocking;
        public String limitDescription;

        public Long getNextToken() {
            return nextToken;
        }

        public ArrayList<TournamentInfo> getTournamentList() {
            return tournamentList;
        }

        public String getNoResultText() {
            return noResultText;
        }

        public boolean isDailyLimitExceeded() {
            return dailyLimitExceeded;
        }

        public boolean isLifetimeLimitExceeded() {
            return lifetimeLimitExceeded;
        }

        public boolean isBlocking() {
            return blocking;
        }

        public String getLimitDescription() {
            return limitDescription;
        }
    }
}
