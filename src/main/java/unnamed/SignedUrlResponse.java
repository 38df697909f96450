package unnamed;

/** The GET_KYC_SIGNED_URL reply: where to PUT the document image, and its file name. */
public class SignedUrlResponse {
    public boolean success;
    public String error;
    public Data data;

    public static class Data {
        public String filename;
        public String signedUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
