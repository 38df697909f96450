package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The GET_BANNERS / GET_WALLET_BANNERS reply: the banners of a screen's slider. */
public class BannersResponse {
    public boolean success;
    public String error;
    public List<Banner> banners = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}
