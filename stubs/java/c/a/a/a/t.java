/* Stand-in for Play Billing's querySkuDetails call (shrunk name c.a.a.a.t): one in-app product per asked sku. */
package c.a.a.a;

import app.billing.BuyFlowLauncher;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class t implements Callable<Void> {

    private final d_2 client;
    private final String skuType;
    private final ArrayList<n> skus;
    private final BuyFlowLauncher listener;

    public t(d_2 client, String skuType, ArrayList<n> skus, BuyFlowLauncher listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        for (n sku : skus) {
            // Details carry only id and type, with no price or title, unlike Play Billing, which
            // gets them from the Play Store.
            details.add(new SkuDetails(new JSONObject().put("productId", sku.a).put("type", skuType)
                    .put("packageName", "").toString()));
        }
        client.c_4.post(() -> listener.launchBillingFlow(m.k, details));
        return null;
    }
}
