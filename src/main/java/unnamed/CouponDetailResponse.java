/*
 * Fields are read only through the getters; getCouponDetail can be null, so check isSuccess first.
 */
package unnamed;

/** Reply 2608 (VALIDATE_COUPON): {success, error | couponDetail}. */
public class CouponDetailResponse {
    public boolean success;
    public String error;
    public Coupon couponDetail;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public Coupon getCouponDetail() {
        return couponDetail;
    }
}
