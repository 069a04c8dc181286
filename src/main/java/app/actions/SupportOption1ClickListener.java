/*
 * Click listener that starts a purchase through the support fragment's billing client, passing the
 * fragment's activity and the product name at index 1 of PACKAGE_NAMES.
 */
package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.Support;

import app.support.AppDriverPackages;

public final class SupportOption1ClickListener implements View.OnClickListener
{
    // Fragment offering the support options.
    public final Support support;

    public SupportOption1ClickListener(Support support)
    {
        this.support = support;
    }

    @Override
    public void onClick(View view)
    {
        // Each of the three option listeners differs only in this index: 1 here, then 2 and 3.
        support.billingClient.launchPurchase(support.activity, AppDriverPackages.PACKAGE_NAMES[1]);
    }
}
