/*
 * Offers three support purchases, marks each item already owned with a thank-you label, and flags
 * the user as premium after a purchase. A BillingHelper is created each time the view is built,
 * with three product ids taken from AppDriverPackages. Its results arrive through
 * purchaseListener, which writes the "is_premium" preference, updates the rows or shows messages.
 * The host context must implement SupportCallbacks, and the billing connection is ended in a0
 * before the binding is dropped.
 */
package com.dp.appdriver.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import b.n.b.m;

import app.billing.BillingHelper;
import app.billing.BillingListener;
import app.billing.PurchaseResult;
import app.binding.ScrollInfoBinding;
import app.actions.DialogDismissSingletonListener;
import app.actions.SupportResetClickListener;
import app.actions.SupportOption1ClickListener;
import app.actions.SupportOption3ClickListener;
import app.actions.SupportOption2ClickListener;
import app.support.AppDriverPackages;
import app.callbacks.SupportCallbacks;
import c.c.b.d.a_2;

import com.dp.appdriver.R;

import java.util.ArrayList;
import java.util.Arrays;
import app.util.AppUtils;

public class Support extends m {

    public Activity activity;
    public Context context;
    public ScrollInfoBinding binding;

    public BillingHelper billingClient;
    /**
     * The mapped response code that purchaseListener treats as a completed purchase.
     */
    public static final int thankYouCode = 0;
    public SupportCallbacks callbacks;

    /**
     * Replaces a row's label with the thank-you text in the theme's colorPrimary; the support
     * argument is not used.
     */
    public static void applyThankYouStyle(Support support, final TextView label) {
        label.setTextColor(a_2.l(label, R.attr.colorPrimary));
        label.setText(R.string.support_thank_you_for_your_support);
    }

    @Override
    public void S(Context context) {
        super.S(context);
        // activity is set only when the context is an Activity and otherwise stays null.
        if(context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // Throws ClassCastException when the host context does not implement SupportCallbacks.
        callbacks = (SupportCallbacks) context;
        this.context = context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        TextView goodMsg = findRequiredView(view, R.id.good_msg);
        TextView greatMsg = findRequiredView(view, R.id.great_msg);
        TextView littleMsg = findRequiredView(view, R.id.little_msg);
        LinearLayout supportGood = findRequiredView(view, R.id.support_good);
        LinearLayout supportGreat = findRequiredView(view, R.id.support_great);
        LinearLayout supportLittle = findRequiredView(view, R.id.support_little);
        binding = new ScrollInfoBinding((ScrollView) view, goodMsg, greatMsg, littleMsg, supportGood,
                supportGreat, supportLittle);

        billingClient = new BillingHelper(context, getBase64Key());
        // Indices 1 to 3 of PACKAGE_NAMES are the product ids offered here; index 0 is not used.
        billingClient.skus.addAll(Arrays.asList(AppDriverPackages.PACKAGE_NAMES[1],
                AppDriverPackages.PACKAGE_NAMES[2], AppDriverPackages.PACKAGE_NAMES[3]));
        // The listener is set before startConnection so that results from the connection have
        // somewhere to go.
        billingClient.listener = purchaseListener;
        billingClient.startConnection();

        // As written, rowThree gets the option 1 listener, rowOne option 2 and rowTwo option 3.
        binding.rowThree.setOnClickListener(new SupportOption1ClickListener(this));
        binding.rowOne.setOnClickListener(new SupportOption2ClickListener(this));
        binding.rowTwo.setOnClickListener(new SupportOption3ClickListener(this));
        return binding.scrollView;
    }

    public final BillingListener purchaseListener = new BillingListener() {
        @Override
        public void onResult(PurchaseResult result) {
            // The raw response code is mapped through b.g.b.g.b before the switch. Case 0 is
            // success, 1 shows "Invalid Purchase", 2 and 3 show the helper's debug message, and
            // any other value does nothing.
            switch (b.g.b.g.b(result.responseCode)) {
                case thankYouCode:
                    AppUtils.putBooleanPref("is_premium", true);
                    showThankYouDialog(Support.this, R.string.support_already_thank_you_msg);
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
        public void onSkusLoaded(ArrayList<String> skuList) {
            // Each owned id is matched by substring: "little" marks labelThree, "good" marks
            // labelOne, and any other id marks labelTwo.
            for (String sku : skuList) {
                if (sku.contains("little")) {
                    applyThankYouStyle(Support.this, binding.labelThree);
                } else if (sku.contains("good")){
                    applyThankYouStyle(Support.this, binding.labelOne);
                } else {
                    applyThankYouStyle(Support.this, binding.labelTwo);
                }
            }
        }

        @Override
        public void onError(String message) {
            // An error message equal to one of the three product ids is handled like a purchase:
            // premium is set and the thank-you dialog is shown.
            if(message.equals(AppDriverPackages.PACKAGE_NAMES[1])
                    || message.equals(AppDriverPackages.PACKAGE_NAMES[2])
                    || message.equals(AppDriverPackages.PACKAGE_NAMES[3])) {
                AppUtils.putBooleanPref("is_premium", true);
                showThankYouDialog(Support.this, R.string.support_thank_you_msg);
            }
        }
    };

    public final native String getBase64Key();

    @Override
    public void a0() {
        O = true;
        // The connection is ended while billingClient is still set, before the binding is dropped.
        billingClient.endConnection();
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        callbacks = null;
        activity = null;
        context = null;
    }

    /**
     * Shows a thank-you dialog with the congrats icon and the given message. "OKAY" runs
     * SupportResetClickListener for this fragment, and "Later" uses the shared
     * DialogDismissSingletonListener.
     */
    public static void showThankYouDialog(Support support, int resource) {
        c.c.b.d.o.b_2 builder = new c.c.b.d.o.b_2(support.context);
        builder.l(R.string.support_thank_you);
        AlertController.b_2 params = builder.a;
        params.g = params.a.getText(resource);
        params.c = R.drawable.ic_premium_congrats;
        params.h = "OKAY";
        params.i = new SupportResetClickListener(support);
        params.j = "Later";
        params.k = DialogDismissSingletonListener.instance;
        builder.h();
    }

    // Looks up a child view and fails with its resource name when the layout lacks it.
    private static <T extends View> T findRequiredView(View root, int id) {
        T child = root.findViewById(id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }
}
