package unnamed;

import org.json.JSONObject;

/** What the phone verification dialog asks of its screen: send the OTP requests, go on after. */
public interface PhoneVerificationListener {
    void onPhoneVerified(boolean isSuccess);

    void onVerifyOtpRequest(JSONObject data);

    void onPhoneVerificationDone();

    void onRequestOtpRequest(JSONObject data);
}
