/*
 * Holds the success flag, the error text and one CoinsInfo with a text for each of the added,
 * actual and bonus coin types. coinsInfo stays null unless it is filled in.
 */
package unnamed;

/** The GET_COINS_INFO reply: what each coin type means. */
public class CoinsInfoResponse {
    public boolean success;
    public String error;
    public CoinsInfo coinsInfo;

    public static class CoinsInfo {
        public String addedCoinsInfo;
        public String actualCoinsInfo;
        public String bonusCoinsInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public CoinsInfo getCoinsInfo() {
        return coinsInfo;
    }
}
