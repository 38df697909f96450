package com.cashfree.pg.ui.gpay;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

/** Stand-in for the Cashfree SDK's GooglePayActivity: answers unpaid like CFPaymentActivity. */
public class GooglePayActivity extends CFPaymentActivity {
}
