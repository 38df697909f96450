package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Tournament state shared by the screens for this run. */
public class TournamentRegistry {
    /** Tournaments the user registered for, by ltid; a TOURNAMENT_STARTED is acted on once each. */
    public static Map<Long, Boolean> registeredTournaments = new HashMap<>();
    public static TournamentFilters filters;
    /**
     * Lobby filters: the codes sent with LIST_TOURNAMENTS, whether they came from the advanced
     * sheet, and the last applied set as analytics text.
     */
    public static ArrayList<String> selectedFilterCodes = new ArrayList<>();
    public static boolean advancedFilterActive;
    public static String lastAppliedFilters = "";
    /** Wallet: the coin type texts (fetched once), the last payment availability and config. */
    public static CoinsInfoResponse.CoinsInfo coinsInfo;
    public static PaymentInitResponse paymentInfo;
    public static PaymentConfig paymentConfig;
    /** Nudges are fetched once per run, unless the user goes straight back to a table. */
    public static boolean nudgesPending = true;
    public static UpdateInfo updateInfo = new UpdateInfo();
    /** Play with friends: the payout distribution, fetched once per run. */
    public static PayoutDistribution cachedDistribution;
    /** The login reply asked for the nudges to be shown (data.isNudge). */
    public static boolean isNudge;
}
