/* Stand-in for Play Billing's getBuyIntentExtraParams call (shrunk name c.a.a.a.y): answers as s does. */
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class y implements Callable<Bundle> {

    public y(d_2 client, int apiVersion, SkuDetails skuDetails, String skuType, f_2 params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        // Always unavailable here, unlike Play Billing's service call.
        return s.unavailable();
    }
}
