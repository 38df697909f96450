package unnamed;

/**
 * One coupon of GET_COUPONS ("coupons") or the VALIDATE_COUPON detail ("couponDetail"):
 * {code, id, title, description}. The wallet reads code, id and title of the returned detail.
 */
public class Coupon {
    public String code;
    public String id;
    public String title;
    public String description;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
