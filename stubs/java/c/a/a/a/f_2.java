/* Stand-in for Play Billing's BillingFlowParams (shrunk name c.a.a.a.f_2), fields as BuyFlowLauncher fills them. */
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {

    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
