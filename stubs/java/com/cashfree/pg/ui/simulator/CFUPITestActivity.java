package com.cashfree.pg.ui.simulator;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

/** Stand-in for the Cashfree SDK's CFUPITestActivity: answers unpaid like CFPaymentActivity. */
public class CFUPITestActivity extends CFPaymentActivity {
}
