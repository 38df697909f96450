package unnamed;

/** A screen that shows the coin balance and redraws it when the balance changes. */
public interface BalanceListener {
    void onBalanceUpdated();
}
