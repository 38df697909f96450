package unnamed;

/** Stand-in for the Dortarix SDK's saved card model (the SDK can't be had here). */
public class SavedCard {
    public String card_brand;
    public String card_token;
    /** Masked, as the SDK shows it. */
    public String card_number;

    public String getCard_brand() {
        return card_brand;
    }

    public String getCard_token() {
        return card_token;
    }

    public String getCard_number() {
        return card_number;
    }
}
