/*
 * Stand-in for Play Billing's getBuyIntent call (shrunk name c.a.a.a.s). No payment can be
 * taken here, so the answer is always BILLING_UNAVAILABLE (3).
 */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class s implements Callable<Bundle> {

    public s(d_2 client, SkuDetails skuDetails, String skuType) {
    }

    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "Billing is unavailable: no payment can be taken.");
        return bundle;
    }

    @Override
    public Bundle call() {
        // Always answers BILLING_UNAVAILABLE in this stub and ignores its arguments, unlike Play
        // Billing, which asks the service.
        return unavailable();
    }
}
