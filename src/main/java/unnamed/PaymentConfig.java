package unnamed;

/** The "paymentConfig" section of the server config: which payment gateways are on. */
public class PaymentConfig {
    public boolean cashfreeEnabled;
    public boolean mobikwikEnabled;
    public boolean paytmEnabled;
    public boolean upiEnabled;
}
