package unnamed;

/** The GET_PAYTM_TXN_TOKEN reply: the transaction token of an order. */
public class TokenResponse {
    public boolean success;
    public String error;
    public String txnToken;
    public String orderId;
    public long amount;
}
