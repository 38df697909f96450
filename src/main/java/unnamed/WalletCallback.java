package unnamed;

/** A screen that shows the wallet balances and follows the login state. */
public interface WalletCallback extends BalanceListener {

    void onLoginStateChanged(boolean status);
}
