/*
 * Data holder for the user's account: identity and contact fields, three coin balances, referral,
 * consent, language, KYC, bank and UPI details. Only the permission, phone, KYC status, bank
 * details and UPI id have setters, so they are the values changed through methods on a loaded
 * instance.
 */
package unnamed;

/** The user's account details as the server sends them. */
public class UserDetail {
    public String uid;
    public String name;
    public String phone;
    public String email;
    /**
     * The three balances are kept apart and no total is computed here: 50 actual, 10 bonus and 20
     * added coins stay three values that a caller must add itself.
     */
    public double actualCoins;
    public double bonusCoins;
    public double addedCoins;
    public String referralCode;
    public String referredBy;
    /** "APPROVED" once the user granted the app-usage permission. */
    public String appUsagePermission;
    public boolean tncUpdatedSinceLastAcceptance;
    public String languagePreference;
    public KycStatus kycStatus;
    public BankDetails bankDetails;
    /** The smallest withdrawal allowed, in coins. */
    public double minWithdrawal;
    /**
     * upiId has a setter but no getter, so readers use the field directly.
     */
    public String upiId;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getAppUsagePermission() {
        return appUsagePermission;
    }

    public void setAppUsagePermission(String appUsagePermission) {
        this.appUsagePermission = appUsagePermission;
    }

    public boolean isTncUpdatedSinceLastAcceptance() {
        return tncUpdatedSinceLastAcceptance;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    /**
     * The double is boxed into a Double, so this getter never returns null; a value the server
     * omits reads as 0.0.
     */
    public Double getMinWithdrawal() {
        return minWithdrawal;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getActualCoins() {
        return actualCoins;
    }

    public double getBonusCoins() {
        return bonusCoins;
    }

    public double getAddedCoins() {
        return addedCoins;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public KycStatus getKycStatus() {
        return kycStatus;
    }

    public void setKycStatus(KycStatus kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setBankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }
}
