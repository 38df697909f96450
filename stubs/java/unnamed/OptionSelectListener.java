package unnamed;

/** Stand-in for the Dortarix SDK's listener of a chosen payment option (the SDK can't be had here). */
public interface OptionSelectListener {
    void onOptionSelected(INB.PaymentOptions.PaymentOption option, String type);
}
