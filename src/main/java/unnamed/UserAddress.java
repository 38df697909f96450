/*
 * Holds four address parts, all set through the constructor: rawAddress keeps the full text,
 * beside the state, district and country as separate fields.
 */
package unnamed;

/** The address the user gives when payments need their location (SET_USER_ADDRESS). */
public class UserAddress {
    public String state;
    public String district;
    public String country;
    public String rawAddress;

    public UserAddress(String state, String district, String country, String rawAddress) {
        this.state = state;
        this.district = district;
        this.country = country;
        this.rawAddress = rawAddress;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getCountry() {
        return country;
    }

    public String getRawAddress() {
        return rawAddress;
    }
}
