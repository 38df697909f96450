/*
 * The single-transaction reply: success flag, error text and the transaction. error has no getter,
 * so callers read the public field.
 */
package unnamed;

/** The GET_TRANSACTION reply. */
public class TransactionResponse {
    public boolean success;
    public String error;
    public Transaction transaction;

    public boolean isSuccess() {
        return success;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
