package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Dortarix SDK's payment methods model (the SDK can't be had here): the
 * instruments ("cards", "upi", "netbanking", "quick", "wallet") the payment screen lists.
 */
public class PaymentMethodsResponse {

    public List<PaymentInstrument> paymentInstruments = new ArrayList<>();

    public List<PaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    public static class PaymentInstrument {
        public String type;
        public String title;
        public List<PaymentOption> options = new ArrayList<>();
        /** The option a new card's details (or a saved card's token) are put in. */
        public PaymentOption newOption = new PaymentOption();

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<PaymentOption> getOptions() {
            return options;
        }

        public PaymentOption getNewOption() {
            return newOption;
        }

        public static class PaymentOption extends INB.PaymentOptions.PaymentOption {
        }
    }
}
