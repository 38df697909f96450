package unnamed;

/** The answer of a join-table confirmation (PayoutDialog). */
public interface ResultCallback {
    void onResult(boolean confirm);
}
