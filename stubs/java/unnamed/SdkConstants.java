package unnamed;

/**
 * Stand-in for the Cashfree SDK's constants (the SDK can't be had here): the checkout launcher's
 * shared instance and the payment modes it launches.
 */
public class SdkConstants {

    public static UpiPaymentLauncher instance;

    public enum PaymentMode { NORMAL, UPI, AMAZON_PAY, GPAY, PHONE_PAY }
}
