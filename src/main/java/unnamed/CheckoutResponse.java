package unnamed;

/** The GET_CASHFREE_TOKEN reply: the checkout token of an order. */
public class CheckoutResponse {
    public boolean success;
    public String error;
    public Data data;

    public static class Data {
        public String cftoken;
        public String orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
