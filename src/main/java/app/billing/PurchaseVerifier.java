/*
 * Checks the purchases delivered to onPurchasesUpdated and turns each into a listener notification
 * posted to the manager's handler. For code 0, each SKU of each purchase that is in manager.skus
 * and not in state 4 has its original JSON checked against manager.publicKey with SHA1withRSA.
 * Verified, unacknowledged purchases are acknowledged through AcknowledgeCallback; verified,
 * acknowledged ones post PurchaseCompletedNotifier; failures post one of three signature
 * notifiers. Code 7 posts AlreadyPurchasedNotifier. Every call that returns normally ends by
 * resetting purchaseListener to null, which lets BuyFlowLauncher start the next flow.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.Purchase;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PurchaseVerifier {

    public final BillingHelper manager;

    public PurchaseVerifier(BillingHelper manager) {
        this.manager = manager;
    }

    public final void onPurchasesUpdated(c.a.a.a.g billingResult, List purchases) {
        Objects.requireNonNull(manager);
        int code = billingResult.a;
        if (code == 0 && purchases != null) {
            for (Iterator it = purchases.iterator(); it.hasNext(); ) {
                Purchase purchase = (Purchase) it.next();
                // A purchase listing several tracked SKUs is verified once per SKU, and each SKU
                // gets its own notification.
                for (String sku : purchase.b()) {
                    if (manager.skus.contains(sku)) {
                        // A missing purchaseState counts as 1. Only state 4 maps to 2, which skips
                        // the SKU with no notification; for example, 4 gives 2 and is skipped,
                        // while 1 gives 1 and is verified.
                        int purchaseState = purchase.c.optInt("purchaseState", 1);
                        if ((purchaseState != 4 ? 1 : 2) == 1) {
                            String originalJson = purchase.a;
                            String signature = purchase.b;
                            // An empty original JSON, public key or signature posts
                            // SignatureFailedNotifier without attempting verification.
                            if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(manager.publicKey) && !TextUtils.isEmpty(signature)) {
                                try {
                                    // Base64 flag 0 is the default alphabet; a malformed key or
                                    // signature throws and ends in InvalidSignatureNotifier.
                                    byte[] keyBytes = Base64.decode(manager.publicKey, 0);
                                    X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                                    KeyFactory factory = KeyFactory.getInstance("RSA");
                                    PublicKey key = factory.generatePublic(spec);
                                    byte[] sigBytes = Base64.decode(signature, 0);
                                    Signature sig = Signature.getInstance("SHA1withRSA");
                                    sig.initVerify(key);
                                    sig.update(originalJson.getBytes());
                                    boolean verified = sig.verify(sigBytes);
                                    if (verified) {
                                        // A missing acknowledged key counts as true, so such a
                                        // purchase is reported complete and is not acknowledged.
                                        boolean acked = purchase.c.optBoolean("acknowledged", true);
                                        if (!acked) {
                                            c.a.a.a.a_2 params = new c.a.a.a.a_2();
                                            String token = purchase.a();
                                            // A null token throws inside the try, so it is
                                            // reported through InvalidSignatureNotifier and does
                                            // not leave the method.
                                            if (token == null) {
                                                throw new IllegalArgumentException("Purchase token must be set");
                                            }
                                            params.a = token;
                                            AcknowledgeCallback callback = new AcknowledgeCallback(manager, sku);
                                            // The outcome arrives later in AcknowledgeCallback,
                                            // which posts the success or error notifier.
                                            manager.billingClient.a(params, callback);
                                        } else {
                                            manager.handler.post(new PurchaseCompletedNotifier(manager, sku));
                                        }
                                    } else {
                                        // A signature that decodes but does not match the JSON
                                        // posts SignatureVerificationNotifier.
                                        manager.handler.post(new SignatureVerificationNotifier(manager, sku));
                                    }
                                } catch (Exception e) {
                                    manager.handler.post(new InvalidSignatureNotifier(manager, sku));
                                }
                            } else {
                                manager.handler.post(new SignatureFailedNotifier(manager, sku));
                            }
                        }
                    }
                }
            }
        } else if (code == 7) {
            // Code 7 forwards the whole purchases list, possibly null, to
            // AlreadyPurchasedNotifier.
            manager.handler.post(new AlreadyPurchasedNotifier(manager, purchases));
        }
        // Reached for every code, including those that posted nothing, so the buy-flow gate
        // reopens after each update.
        manager.purchaseListener = null;
    }
}
