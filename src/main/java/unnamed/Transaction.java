package unnamed;

/** One wallet transaction (GET_TRANSACTION); createdAt is ISO-8601 UTC text. */
public class Transaction {
    public long tid;
    public double amount;
    public String type;
    public String status;
    public String createdAt;

    public long getTid() {
        return tid;
    }
}
