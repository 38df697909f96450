package unnamed;

/** A promotional banner placed in the tournament list ("tournamentBanners" of the feature config). */
public class Banner {
    public int placementIndex;
    public double imageRatio;
    public String gifUrl;
    public String imageUrl;
    public HelpdeskRedirection cta;
    public String code;

    public int getPlacementIndex() {
        return placementIndex;
    }

    public double getImageRatio() {
        return imageRatio;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public HelpdeskRedirection getCta() {
        return cta;
    }

    public String getCode() {
        return code;
    }
}
