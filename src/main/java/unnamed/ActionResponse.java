package unnamed;

/** A plain action reply: {success, message | error} (e.g. the ON_PAYMENT push). */
public class ActionResponse {
    public boolean success;
    public String message;
    public String error;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
