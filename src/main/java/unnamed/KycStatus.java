package unnamed;

/** The user's KYC state ("kycStatus"): ALLOWED, PENDING, APPROVED or REJECTED, with its text. */
public class KycStatus {
    public String status;
    public String kycStatusText;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getKycStatusText() {
        return kycStatusText;
    }

    public String getMessage() {
        return message;
    }
}
