package com.cashfree.pg.ui.amazonpay;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

/** Stand-in for the Cashfree SDK's AmazonPayActivity: answers unpaid like CFPaymentActivity. */
public class AmazonPayActivity extends CFPaymentActivity {
}
