/*
 * Stand-in for Play Billing's ProxyBillingActivity, which shows a buy intent. The billing
 * stand-in gives no buy intent, so it only closes.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once without showing any purchase screen.
        finish();
    }
}
