package unnamed;

/**
 * What the phone/OTP panel (OtpScreen) asks of the login screen that hosts it.
 */
public interface LoginCallback {

    /** A 10-digit number was entered: ask the server for an OTP. */
    void onPhoneNumberSubmitted(String phoneNumber);

    /** Ask for the OTP again (resend after the timer ran out). */
    void requestOtp(String phoneNumber);

    /** The OTP was entered: log in with it. */
    void verifyOtp(String phoneNumber, String otp);

    /** false while the phone/OTP panel is up: hides the other login options. */
    void setLoginOptionsVisible(boolean show);

    /** The panel went back to its first step (number change). */
    void onOtpScreenClosed();
}
