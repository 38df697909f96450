package unnamed;

/** The CHECK_PAYMENT_AVAILABILITY reply ("response" object): whether the user may pay now. */
public class PaymentInitResponse {
    public boolean success;
    public String error;
    public PaymentData paymentData;

    public static class PaymentData {
        public boolean available;
        /** "location" when payments are barred in the user's state. */
        public String errorType;
        public String state;
        public String message;

        public boolean isAvailable() {
            return available;
        }

        public String getErrorType() {
            return errorType;
        }

        public String getState() {
            return state;
        }

        public String getMessage() {
            return message;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }
}
