package unnamed;

/** Stand-in for the Dortarix SDK's card BIN details (the SDK can't be had here): brand and its icon (0: unknown). */
public class BinInfo {
    public String cardType;
    public int iconResId;

    public BinInfo(String cardType, int iconResId) {
        this.cardType = cardType;
        this.iconResId = iconResId;
    }
}
