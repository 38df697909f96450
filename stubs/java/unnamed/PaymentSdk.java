package unnamed;

/** Stand-in for the Dortarix SDK's payment entry point (the SDK can't be had here): one shared instance. */
public class PaymentSdk {

    public static PaymentSdk instance;

    public static synchronized PaymentSdk getInstance() {
        if (instance == null) {
            instance = new PaymentSdk();
        }
        return instance;
    }
}
