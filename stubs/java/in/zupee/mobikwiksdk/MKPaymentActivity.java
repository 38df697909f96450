package in.zupee.mobikwiksdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the MobiKwik SDK's checkout activity (the SDK can't be had here): no money is
 * taken. It closes at once, as the SDK does when the user leaves the checkout unpaid, with
 * RESULT_CANCELED; the order stays unpaid.
 */
public class MKPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
