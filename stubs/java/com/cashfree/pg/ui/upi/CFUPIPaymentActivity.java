package com.cashfree.pg.ui.upi;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

/** Stand-in for the Cashfree SDK's CFUPIPaymentActivity: answers unpaid like CFPaymentActivity. */
public class CFUPIPaymentActivity extends CFPaymentActivity {
}
