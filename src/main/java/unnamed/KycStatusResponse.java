package unnamed;

/** The KYC_REQUEST reply: the user's new KYC state. */
public class KycStatusResponse {
    public boolean success;
    public String error;
    public KycStatus kycStatus;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public KycStatus getKycStatus() {
        return kycStatus;
    }
}
