/*
 * Shows the premium upgrade screen and drives its purchase flow. Z inflates the layout, checks
 * every required view, builds a binding, fills a three-page pager linked to a tab indicator, and
 * starts a BillingHelper with the SKUs from AppDriverPackages. Billing results come back through
 * purchaseListener, which relabels the action button or records "is_premium" and opens a dialog. S
 * stores the context that Z and the listener later rely on, so it has to run first. a0 ends the
 * billing connection, and b0 drops the stored context and callbacks.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.viewpager2.widget.ViewPager2;

import b.b.c.h;
import b.n.b.m;

import app.actions.PremiumDismissListener;
import app.actions.PremiumRestoreClickListener;
import app.actions.PremiumTabStrategy;
import app.list.adapter.PremiumAdapter;
import app.list.adapter.PremiumItem;
import app.billing.BillingHelper;
import app.billing.BillingListener;
import app.billing.PurchaseResult;
import app.binding.ScrollPagerBinding;
import app.callbacks.SupportCallbacks;
import app.support.AppDriverPackages;

import c.c.b.d.b0.d_2;

import com.dp.appdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import app.util.AppUtils;

public class Premium extends m implements View.OnClickListener {

    /**
     * Set only when the attached context is an h; otherwise it stays null and is passed as null to
     * launchPurchase.
     */
    public h activity;

    public ScrollPagerBinding binding;
    public SupportCallbacks listener;
    public BillingHelper billingHelper;

    public Context context;

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is returned to the caller rather than
        // added to container here.
        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        // Holds the id of the view looked up last, so the exception below names the first one that
        // was missing; for example, if tab_indicator is absent, the message ends with its resource
        // name.
        int id;
        missingId: {
            id = R.id.btn_purchase;
            MaterialButton actionButton = (MaterialButton) view.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.premium_viewpager;
            ViewPager2 viewPager = (ViewPager2) view.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tab_indicator;
            TabLayout tabLayout = (TabLayout) view.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = (TextView) view.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.textView4;
            TextView textView4 = (TextView) view.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }
            // Built only after all five lookups succeed; any null breaks out of the block to the
            // exception instead.
            binding = new ScrollPagerBinding((ScrollView) view, actionButton, viewPager, tabLayout, textView3, textView4);

            ArrayList<PremiumItem> items = new ArrayList<>();
            items.add(new PremiumItem(R.drawable.ic_premium_no_ads, R.string.premium_title_1, R.string.premium_msg_1));
            items.add(new PremiumItem(R.drawable.ic_premium_shortcut, R.string.premium_title_2, R.string.premium_msg_2));
            items.add(new PremiumItem(R.drawable.ic_premium_widgets, R.string.premium_title_3, R.string.premium_msg_3));
            // Three fixed pages, so the tab indicator below gets three tabs.
            PremiumAdapter adapter = new PremiumAdapter(items);
            binding.viewPager.setAdapter(adapter);

            // Link the tab indicator to the pager
            d_2 mediator = new d_2(binding.tabLayout, binding.viewPager, PremiumTabStrategy.INSTANCE);
            // Rejects a second attach of the same mediator, as the exception text states.
            if (mediator.d) {
                throw new IllegalStateException("TabLayoutMediator is already attached");
            }
            mediator.c = viewPager.getAdapter();
            if (mediator.c == null) {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
            mediator.d = true;
            d_2.c_2 pageChangeCallback = new d_2.c_2(tabLayout);
            mediator.e = pageChangeCallback;
            // Registered directly on the pager's callback list so that page swipes move the tab
            // indicator.
            viewPager.m.a.add(pageChangeCallback);
            d_2.d_3 tabSelectedListener = new d_2.d_3(viewPager, true);
            mediator.f = tabSelectedListener;
            // The contains check keeps the same listener from being added twice.
            if (!tabLayout.R.contains(tabSelectedListener)) {
                tabLayout.R.add(tabSelectedListener);
            }
            d_2.a_2 adapterObserver = mediator.new a_2();
            mediator.g = adapterObserver;
            mediator.c.a.registerObserver(adapterObserver);
            // Runs once the observer is registered, so the tabs match the adapter's current three
            // items.
            mediator.a();
            // Moves the indicator onto the pager's current page with zero offset.
            tabLayout.l(viewPager.getCurrentItem(), 0.0F, true, true);

            binding.actionButton.setOnClickListener(this);

            // Depends on context already being stored by S; the key comes from native code.
            billingHelper = new BillingHelper(context, getBase64Key());
            billingHelper.skus.addAll(Arrays.asList(AppDriverPackages.PACKAGE_NAMES));
            billingHelper.listener = purchaseListener;
            // Connects only after skus and listener are set, so early callbacks see both.
            billingHelper.startConnection();

            return binding.scrollView;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final BillingListener purchaseListener = new BillingListener() {
        @Override
        public void onSkusLoaded(ArrayList<String> purchaseHistory) {
            // Any earlier purchase switches the button to restore mode, and onClick later detects
            // that mode by comparing the button text.
            if (!purchaseHistory.isEmpty())
                binding.actionButton.setText(R.string.premium_restore_purchase);
        }

        @Override
        public void onResult(PurchaseResult result) {
            // The response code is mapped through b.g.b.g.b first; only results 0 to 3 are
            // handled, and any other value leaves the screen unchanged.
            switch (b.g.b.g.b(result.responseCode)) {
                case 0:
                    // Stored before the dialog opens, so the flag is set even if the dialog is
                    // dismissed.
                    AppUtils.putBooleanPref("is_premium", true);
                    showPremiumDialog(R.string.premium_already_purchase, R.string.premium_already_purchase_msg);
                    break;
                case 1:
                    Toast.makeText(context.getApplicationContext(), "Invalid Purchase", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                case 3:
                    Toast.makeText(context.getApplicationContext(), result.debugMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        @Override
        public void onError(String packageName) {
            // Acts only when the reported package is the first entry of PACKAGE_NAMES; every other
            // package is ignored.
            if (packageName.equals(AppDriverPackages.PACKAGE_NAMES[0])) {
                AppUtils.putBooleanPref("is_premium", true);
                showPremiumDialog(R.string.premium_congratulations, R.string.premium_purchase_msg);
            }
        }

    };

    public final void showPremiumDialog(int title, int message) {
        // Title and message are resource ids resolved through the builder's context; both buttons
        // get listeners, and h() is then called on the builder.
        b.b.c.g.a_2 builder = new c.c.b.d.o.b_2(context);
        AlertController.b_2 params = builder.a;
        params.e = params.a.getText(title);
        params.g = params.a.getText(message);
        params.c = R.drawable.ic_premium_congrats;
        params.h = "OKAY";
        params.i = new PremiumRestoreClickListener(this);
        params.j = "Later";
        params.k = PremiumDismissListener.INSTANCE;
        builder.h();
    }

    /**
     * Implemented in native code; its value is never built in Java.
     */
    public final native String getBase64Key();

    @Override
    public void a0() {
        O = true;

        // Closes the billing connection opened in Z before the binding is cleared.
        billingHelper.endConnection();

        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        this.listener = null;
        this.context = null;
        this.activity = null;
    }

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
        // Throws ClassCastException if the context does not implement SupportCallbacks.
        listener = (SupportCallbacks) context;

        if (context instanceof h) {
            activity = (h) context;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.actionButton) {
            // Text equality is the only signal of restore mode, so renaming that string resource
            // or changing the button text elsewhere changes which branch runs.
            if (binding.actionButton.getText().equals(G().getString(R.string.premium_restore_purchase))) {
                AppUtils.putBooleanPref("is_premium", true);
                showPremiumDialog(R.string.premium_successful, R.string.premium_restore_purchase_msg);
            } else {
                // Buys the "app_driver_premium" SKU; the outcome comes back through
                // purchaseListener.onResult.
                billingHelper.launchPurchase(activity, "app_driver_premium");
            }
        }
    }

}
