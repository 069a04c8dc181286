/*
 * Rebuilds the list of owned SKUs from a purchases query and hands it to the manager's listener
 * through onSkusLoaded. A SKU of a purchase is kept when it is in manager.skus, is not in state 4,
 * and its original JSON verifies against manager.publicKey with SHA1withRSA. Acknowledged ones are
 * added at once; unacknowledged ones are acknowledged, and SkuCollector adds them only when that
 * call reports 0. Unlike PurchaseVerifier, it posts nothing to the handler: failures are dropped
 * and onSkusLoaded is called directly.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.Purchase;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class QueryPurchasesListener {

    /**
     * Its outer field gives the manager whose skus, publicKey, billingClient and listener are
     * used.
     */
    public final BillingHelper.QueryCallbackHolder owner;

    public QueryPurchasesListener(BillingHelper.QueryCallbackHolder owner) {
        this.owner = owner;
    }

    /**
     * The result's code is not consulted; the purchases list alone drives the outcome.
     */
    public final void onQueryPurchasesResponse(c.a.a.a.g billingResult, List purchases) {
        BillingHelper mgr = owner.outer;
        Objects.requireNonNull(mgr);
        // The same list object is shared with every SkuCollector created below, so the list given
        // to onSkusLoaded holds an acknowledged SKU only once that collector's callback has run.
        ArrayList loadedSkus = new ArrayList<>();
        for (Iterator it = purchases.iterator(); it.hasNext(); ) {
            Purchase purchase = (Purchase) it.next();
            for (String sku : purchase.b()) {
                if (mgr.skus.contains(sku)) {
                    int purchaseState = purchase.c.optInt("purchaseState", 1);
                    // A missing purchaseState counts as 1; state 4 skips the SKU.
                    if ((purchaseState != 4 ? 1 : 2) == 1) {
                        String originalJson = purchase.a;
                        String signature = purchase.b;
                        // An empty JSON, key or signature skips the SKU silently.
                        if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(mgr.publicKey) && !TextUtils.isEmpty(signature)) {
                            try {
                                byte[] keyBytes = Base64.decode(mgr.publicKey, 0);
                                X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                                KeyFactory factory = KeyFactory.getInstance("RSA");
                                PublicKey key = factory.generatePublic(spec);
                                byte[] sigBytes = Base64.decode(signature, 0);
                                Signature sig = Signature.getInstance("SHA1withRSA");
                                sig.initVerify(key);
                                sig.update(originalJson.getBytes());
                                boolean verified = sig.verify(sigBytes);
                                if (verified) {
                                    boolean acked = purchase.c.optBoolean("acknowledged", true);
                                    if (!acked) {
                                        c.a.a.a.a_2 params = new c.a.a.a.a_2();
                                        String token = purchase.a();
                                        // A null token throws and is swallowed by the empty catch
                                        // below, dropping that SKU.
                                        if (token == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }
                                        params.a = token;
                                        SkuCollector collector = new SkuCollector(loadedSkus, sku);
                                        mgr.billingClient.a(params, collector);
                                    } else {
                                        // Already acknowledged, or no acknowledged key (which
                                        // counts as true): added immediately.
                                        loadedSkus.add(sku);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
        // Called directly once all purchases are scanned, even when the list is empty.
        mgr.listener.onSkusLoaded(loadedSkus);
    }
}
