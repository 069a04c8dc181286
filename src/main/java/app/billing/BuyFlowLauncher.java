/*
 * Starts a one-item purchase from a result and a list of SkuDetails. It builds purchase parameters
 * from the first entry, checks what the connected client supports and packs the request into a
 * Bundle. It then waits up to 5000 ms for a reply and opens ProxyBillingActivity with the returned
 * BUY_INTENT. The manager's purchaseListener field is shared state: the flow runs only while it is
 * null and is filled before the request, and PurchaseVerifier.onPurchasesUpdated resets it.
 * Refusals and failures go to client.e; a code of 2 posts ServiceUnavailableNotifier instead.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import c.a.a.a.s;
import c.a.a.a.y;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyFlowLauncher {

    /**
     * Supplies the handler, the billing client and the purchaseListener slot that
     * launchBillingFlow reads and writes.
     */
    public final BillingHelper manager;
    /**
     * Its launching intent may carry a PROXY_PACKAGE extra, and it is the context that starts
     * ProxyBillingActivity.
     */
    public final Activity activity;
    /**
     * Used only to tag the ServiceUnavailableNotifier posted when the code is 2.
     */
    public final String sku;

    /**
     * Acts only on codes 0 and 2. Any other code returns without a callback, and so does code 0
     * with a null or empty list or with purchaseListener already set.
     */
    public final void launchBillingFlow(c.a.a.a.g billingResult, List skuDetails) {
        BillingHelper mgr = manager;
        Activity act = activity;
        String sk = sku;
        Objects.requireNonNull(mgr);
        int code = billingResult.a;
        if (code == 0) {
            // A non-null purchaseListener blocks a new flow until onPurchasesUpdated sets it back
            // to null.
            if (skuDetails != null && !skuDetails.isEmpty() && mgr.purchaseListener == null) {
                // Only the first entry is used, so a list of three details still yields a one-item
                // purchase.
                SkuDetails details = (SkuDetails) skuDetails.get(0);
                ArrayList<SkuDetails> list = new ArrayList<>();
                list.add(details);
                if (list.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                // A null first entry is thrown as IllegalArgumentException out of
                // launchBillingFlow, after the code check but before purchaseListener is set.
                int size = list.size();
                int i = 0;
                while (i < size) {
                    if (((SkuDetails) list.get(i)) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    i++;
                }
                // With several items, each must share the first item's type and package name,
                // except that any pair involving a play_pass_subs item is exempt.
                if (list.size() > 1) {
                    SkuDetails first = (SkuDetails) list.get(0);
                    String type = first.b();
                    for (SkuDetails sd : list) {
                        if (!type.equals("play_pass_subs") && !sd.b().equals("play_pass_subs") && !type.equals(sd.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String pkg = first.c();
                    for (SkuDetails sd : list) {
                        if (!type.equals("play_pass_subs") && !sd.b().equals("play_pass_subs") && !pkg.equals(sd.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                c.a.a.a.f_2 params = new c.a.a.a.f_2();
                String firstPkg = ((SkuDetails) list.get(0)).c();
                // Because b, c, d, e and g keep the empty values set below, this flag alone
                // decides hasExtraParams later: a first SKU whose c() is "" gives false, and any
                // other value gives true.
                params.a = !firstPkg.isEmpty();
                params.b = null;
                params.d = null;
                params.c = null;
                params.e = 0;
                params.f = list;
                params.g = false;
                // Stored before any client check; in the shown code, onPurchasesUpdated is where
                // it is reset to null.
                mgr.purchaseListener = params;
                c.a.a.a.d_2 client = (c.a.a.a.d_2) mgr.billingClient;
                c.a.a.a.g result;
                // A false b() selects m.l, which is handed to client.e at the end of the method.
                if (!client.b()) {
                    result = c.a.a.a.m.l;
                } else {
                    // Works on a copy of params.f; sd, the first item, supplies the type, the
                    // package and the request for the call below.
                    ArrayList skuDetailsList = new ArrayList();
                    skuDetailsList.addAll(params.f);
                    SkuDetails sd = (SkuDetails) skuDetailsList.get(0);
                    String type = sd.b();
                    // A subs item needs client.h; otherwise the result is m.n.
                    if (type.equals("subs") && !client.h) {
                        c.c.b.c.e.e.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                        result = c.a.a.a.m.n;
                    } else {
                        boolean hasExtraParams = false;
                        // True when any of g, b, d or e is set, and otherwise equal to a; with the
                        // parameters built above it reduces to a.
                        if (!params.g && params.b == null && params.d == null && params.e == 0) {
                            hasExtraParams = params.a;
                        } else {
                            hasExtraParams = true;
                        }
                        // Extra parameters need client.j and more than one item needs client.o;
                        // failing either selects m.g or m.o respectively.
                        if (hasExtraParams && !client.j) {
                            c.c.b.c.e.e.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = c.a.a.a.m.g;
                        } else if (skuDetailsList.size() > 1 && !client.o) {
                            c.c.b.c.e.e.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = c.a.a.a.m.o;
                        } else {
                            // Joins the items' string forms with ", ", so two items A and B give
                            // "A, B" for the log lines.
                            StringBuilder skusStr = new StringBuilder("");
                            for (int idx = 0; idx < skuDetailsList.size(); idx++) {
                                skusStr.append(skuDetailsList.get(idx));
                                if (idx < skuDetailsList.size() - 1) {
                                    skusStr.append(", ");
                                }
                            }
                            String skusDesc = skusStr.toString();
                            // Capacity 41 is the length of the two fixed pieces, 28 plus 13
                            // characters; the later log lines are sized the same way (52, 68 and
                            // 69).
                            c.c.b.c.e.e.a_2.e("BillingClient", new StringBuilder(skusDesc.length() + 41 + type.length())
                                    .append("Constructing buy intent for ")
                                    .append(skusDesc)
                                    .append(", item type: ")
                                    .append(type)
                                    .toString());
                            Callable callable;
                            Handler handler;
                            // Without client.j the request is the plain s callable; with it, a y
                            // callable is built with the full extras Bundle. Both use handler
                            // client.c_4.
                            if (!client.j) {
                                callable = new s(client, sd, type);
                                handler = client.c_4;
                            } else {
                                boolean subsSupported = client.k;
                                boolean pendingSupported = client.p;
                                String libVersion = client.b;
                                // Extras always carry playBillingLibraryVersion from client.b;
                                // each other key is added only when its value is present.
                                Bundle paramsBundle = new Bundle();
                                paramsBundle.putString("playBillingLibraryVersion", libVersion);
                                int assistants = params.e;
                                if (assistants != 0) {
                                    paramsBundle.putInt("prorationMode", assistants);
                                }
                                if (!TextUtils.isEmpty(params.b)) {
                                    paramsBundle.putString("accountId", params.b);
                                }
                                if (!TextUtils.isEmpty(params.d)) {
                                    paramsBundle.putString("obfuscatedProfileId", params.d);
                                }
                                if (params.g) {
                                    paramsBundle.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty((CharSequence) null)) {
                                    paramsBundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(params.c)) {
                                    paramsBundle.putString("oldSkuPurchaseToken", params.c);
                                }
                                if (!TextUtils.isEmpty((CharSequence) null)) {
                                    paramsBundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty((CharSequence) null)) {
                                    paramsBundle.putString("paymentsPurchaseParams", null);
                                }
                                // enablePendingPurchases is set only when both client.k and
                                // client.p are true.
                                if (subsSupported && pendingSupported) {
                                    paramsBundle.putBoolean("enablePendingPurchases", true);
                                }
                                // Each of the four offer lists gets one entry per item, so index i
                                // matches skuDetailsList index i. skuDetailsTokens skips empty
                                // tokens and may be shorter.
                                ArrayList skuDetailsTokens = new ArrayList();
                                ArrayList skuOfferIdTokens = new ArrayList();
                                ArrayList skuOfferIds = new ArrayList();
                                ArrayList skuOfferTypes = new ArrayList();
                                ArrayList skuSerializedDocids = new ArrayList();
                                boolean hasOfferToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasDocid = false;
                                int skusSize = skuDetailsList.size();
                                for (int idx = 0; idx < skusSize; idx++) {
                                    SkuDetails item = (SkuDetails) skuDetailsList.get(idx);
                                    if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(item.b.optString("skuDetailsToken"));
                                    }
                                    String offerIdToken;
                                    String skuOfferId;
                                    int skuOfferType;
                                    String serializedDocid;
                                    // offer_id_token is read by parsing item.a as JSON; a parse
                                    // failure counts as an empty token and does not abort the
                                    // flow.
                                    try {
                                        JSONObject obj = new JSONObject(item.a);
                                        offerIdToken = obj.optString("offer_id_token");
                                    } catch (JSONException e) {
                                        offerIdToken = "";
                                    }
                                    skuOfferId = item.b.optString("offer_id");
                                    skuOfferType = item.b.optInt("offer_type");
                                    serializedDocid = item.b.optString("serializedDocid");
                                    skuOfferIdTokens.add(offerIdToken);
                                    // Each has-flag turns true once any item has a non-empty value
                                    // or a non-zero offer type, and a list is sent only when its
                                    // flag is set; for example, two items with offer types 0 and 2
                                    // send [0, 2].
                                    hasOfferToken |= !TextUtils.isEmpty(offerIdToken);
                                    skuOfferIds.add(skuOfferId);
                                    hasOfferId |= !TextUtils.isEmpty(skuOfferId);
                                    skuOfferTypes.add(skuOfferType);
                                    hasOfferType |= (skuOfferType != 0);
                                    hasDocid |= !TextUtils.isEmpty(serializedDocid);
                                    skuSerializedDocids.add(serializedDocid);
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    paramsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                // Offer tokens need client.m_2; without it the method reports m.h
                                // and returns before any request is sent.
                                if (hasOfferToken) {
                                    if (!client.m_2) {
                                        result = c.a.a.a.m.h;
                                        client.e(result);
                                        return;
                                    }
                                    paramsBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokens);
                                }
                                if (hasOfferId) {
                                    paramsBundle.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIds);
                                }
                                if (hasOfferType) {
                                    paramsBundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypes);
                                }
                                if (hasDocid) {
                                    paramsBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuSerializedDocids);
                                }
                                boolean hasPackage = false;
                                // hasPackage is true when the first item's c() is non-empty, and
                                // it feeds the choice of vrFlag below.
                                if (!TextUtils.isEmpty(sd.c())) {
                                    paramsBundle.putString("skuPackageName", sd.c());
                                    hasPackage = true;
                                }
                                if (!TextUtils.isEmpty((CharSequence) null)) {
                                    paramsBundle.putString("accountName", null);
                                }
                                // Items after the first go into additionalSkus and
                                // additionalSkuTypes through a() and b(); three items give two
                                // entries in each.
                                if (skuDetailsList.size() > 1) {
                                    ArrayList additionalSkus = new ArrayList(skuDetailsList.size() - 1);
                                    ArrayList additionalTypes = new ArrayList(skuDetailsList.size() - 1);
                                    for (int idx = 1; idx < skuDetailsList.size(); idx++) {
                                        additionalSkus.add(((SkuDetails) skuDetailsList.get(idx)).a());
                                        additionalTypes.add(((SkuDetails) skuDetailsList.get(idx)).b());
                                    }
                                    paramsBundle.putStringArrayList("additionalSkus", additionalSkus);
                                    paramsBundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                }
                                // A PROXY_PACKAGE extra on the activity's launching intent is
                                // forwarded with that package's versionName, or with "package not
                                // found" when the package manager has no such package.
                                if (!TextUtils.isEmpty(act.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPkg = act.getIntent().getStringExtra("PROXY_PACKAGE");
                                    paramsBundle.putString("proxyPackage", proxyPkg);
                                    try {
                                        String proxyVersion = client.e.getPackageManager().getPackageInfo(proxyPkg, 0).versionName;
                                        paramsBundle.putString("proxyPackageVersion", proxyVersion);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        paramsBundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Chosen in order: 15 when client.n and hasPackage, else 9 when
                                // client.k, else 7 when params.g, else 6. For example, client.n
                                // true with no package and client.k true gives 9.
                                int vrFlag;
                                if (client.n && hasPackage) {
                                    vrFlag = 15;
                                } else if (client.k) {
                                    vrFlag = 9;
                                } else if (params.g) {
                                    vrFlag = 7;
                                } else {
                                    vrFlag = 6;
                                }
                                callable = new y(client, vrFlag, sd, type, params, paramsBundle);
                                handler = client.c_4;
                            }
                            // The request is submitted with a 5000 ms limit and then awaited for
                            // up to 5000 ms; the response value read from the reply Bundle decides
                            // the outcome.
                            Future future = client.g(callable, 5000L, null, handler);
                            try {
                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int response = c.c.b.c.e.e.a_2.a(bundle, "BillingClient");
                                c.c.b.c.e.e.a_2.d(bundle, "BillingClient");
                                // A non-zero response is wrapped in a new g whose a is that
                                // response, and handed to client.e.
                                if (response != 0) {
                                    c.c.b.c.e.e.a_2.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(response).toString());
                                    c.a.a.a.g errorResult = new c.a.a.a.g();
                                    errorResult.a = response;
                                    client.e(errorResult);
                                } else {
                                    // On a zero response the BUY_INTENT PendingIntent is forwarded
                                    // to ProxyBillingActivity, started from the given activity;
                                    // this path passes nothing to client.e.
                                    Intent intent = new Intent(act, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                    act.startActivity(intent);
                                    c.a.a.a.g okResult = c.a.a.a.m.k;
                                }
                            } catch (TimeoutException | CancellationException e) {
                                // A timeout or cancellation while waiting reports m.m after
                                // logging the joined SKU string.
                                c.c.b.c.e.e.a_2.f("BillingClient", new StringBuilder(skusDesc.length() + 68)
                                        .append("Time out while launching billing flow: ; for sku: ")
                                        .append(skusDesc)
                                        .append("; try to reconnect")
                                        .toString());
                                result = c.a.a.a.m.m;
                                client.e(result);
                            } catch (Exception e) {
                                // Any other exception, from the request, the reply handling or the
                                // activity start, reports m.l.
                                c.c.b.c.e.e.a_2.f("BillingClient", new StringBuilder(skusDesc.length() + 69)
                                        .append("Exception while launching billing flow: ; for sku: ")
                                        .append(skusDesc)
                                        .append("; try to reconnect")
                                        .toString());
                                result = c.a.a.a.m.l;
                                client.e(result);
                            }
                            // Every path that reached the request has already reported or
                            // launched, so the shared client.e call below is skipped.
                            return;
                        }
                    }
                }
                // Reports the refusal selected above: m.l, m.n, m.g or m.o.
                client.e(result);
            }
        } else if (code == 2) {
            // Code 2 becomes a ServiceUnavailableNotifier posted to the manager's handler and
            // carrying sku.
            mgr.handler.post(new ServiceUnavailableNotifier(mgr, sk));
        }
    }

    public BuyFlowLauncher(BillingHelper manager, Activity activity, String sku) {
        this.manager = manager;
        this.activity = activity;
        this.sku = sku;
    }
}
