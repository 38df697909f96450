package unnamed;

/**
 * Stand-in for the Cashfree SDK's holder of the current payment parameters (the SDK can't be had
 * here): the launcher attaches its parameters; the checkout activities read the order there.
 */
public class SingleFactory {

    public static PaymentParams attached;

    public static void attach(PaymentParams params) {
        attached = params;
    }
}
