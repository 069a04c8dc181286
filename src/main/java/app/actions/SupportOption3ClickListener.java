/*
 * Click listener that starts a purchase through the support fragment's billing client, passing the
 * fragment's activity and the product name at index 3 of PACKAGE_NAMES.
 */
package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.Support;

import app.support.AppDriverPackages;

public final class SupportOption3ClickListener implements View.OnClickListener
{
    // Fragment offering the support options.
    public final Support support;

    public SupportOption3ClickListener(Support support)
    {
        this.support = support;
    }

    @Override
    public void onClick(View view)
    {
        // PACKAGE_NAMES must hold at least four entries, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        support.billingClient.launchPurchase(support.activity, AppDriverPackages.PACKAGE_NAMES[3]);
    }
}
