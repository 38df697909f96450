package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The play-with-friends payouts (PWF_GET_PAYOUT_DISTRIBUTION): the boot values offered, and for
 * each boot value the prize of each rank by max player count (boot value -> players -> rank -> prize).
 */
public class PayoutDistribution {
    public List<String> bootValues;
    public Map<String, Map<String, Map<String, Float>>> distribution;

    public List<String> getBootValues() {
        return bootValues;
    }

    public Map<String, Map<String, Map<String, Float>>> getDistribution() {
        return distribution;
    }
}
