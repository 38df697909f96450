/*
 * Holds the GET_COUPONS reply; callers check isSuccess, then read getError or getCoupons.
 */
package unnamed;

import java.util.ArrayList;

/** Reply 2607 (GET_COUPONS): {success, error | coupons}. */
public class CouponsResponse {
    public boolean success;
    public String error;
    /**
     * Starts empty, so getCoupons gives an empty list, not null, unless the field is overwritten
     * with null.
     */
    public ArrayList<Coupon> coupons = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }
}
