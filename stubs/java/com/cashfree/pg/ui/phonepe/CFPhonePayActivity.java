package com.cashfree.pg.ui.phonepe;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

/** Stand-in for the Cashfree SDK's CFPhonePayActivity: answers unpaid like CFPaymentActivity. */
public class CFPhonePayActivity extends CFPaymentActivity {
}
