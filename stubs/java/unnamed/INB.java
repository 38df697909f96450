package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the Dortarix SDK's payment option model (the SDK can't be had here): one way to
 * pay (a bank, a UPI app, a wallet, a card) with the params the SDK sends for it.
 */
public class INB {

    public static class PaymentOptions {

        public static class PaymentOption {
            public String type;
            public String name;
            public String logo;
            /** For a UPI app, its package name. */
            public String paymentMethod;
            public boolean quickOption;
            public transient JSONObject params;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public JSONObject getParams() {
                if (params == null) {
                    params = new JSONObject();
                }
                return params;
            }

            public void setParams(JSONObject params) {
                this.params = params;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public boolean isQuickOption() {
                return quickOption;
            }
        }
    }
}
