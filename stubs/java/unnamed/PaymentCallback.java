package unnamed;

/** Stand-in for the MobiKwik SDK's payment callback (the SDK can't be had here). */
public interface PaymentCallback {
    void onSuccess(String message);

    void onError(String message);

    void onDismissed();
}
