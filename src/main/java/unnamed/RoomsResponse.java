package unnamed;

import java.util.Map;

/** Replies that describe a table to join (VERIFY_TOURNAMENT, the play-with-friends checks). */
public class RoomsResponse {

    /** payoutDistribution is keyed by the max player count and gives each rank's prize. */
    public static class RoomInfo {
        public int bootvalueInRupees;
        public boolean balanceInsufficient;
        public int maximumPlayers;
        public double usableAddedAndActualCoinsInRupees;
        public double usableUnlockedCoinsInRupees;
        public Map<String, Map<String, Float>> payoutDistribution;
        /** The table a share code names (play with friends). */
        public String tableId;

        public int getBootvalueInRupees() {
            return bootvalueInRupees;
        }

        public boolean isBalanceInsufficient() {
            return balanceInsufficient;
        }

        public int getMaximumPlayers() {
            return maximumPlayers;
        }

        public double getUsableAddedAndActualCoinsInRupees() {
            return usableAddedAndActualCoinsInRupees;
        }

        public double getUsableUnlockedCoinsInRupees() {
            return usableUnlockedCoinsInRupees;
        }

        public Map<String, Map<String, Float>> getPayoutDistribution() {
            return payoutDistribution;
        }

        public String getTableId() {
            return tableId;
        }
    }
}
