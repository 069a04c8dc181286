/*
 * OK-button handler of the rate dialog. The preference is written before the store page opens, so
 * the choice is stored even if leaving for the store ends this activity.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;

import com.dp.appdriver.activities.PrimaryActivity;

/**
 * The rate dialog's OK button: opens this app's store page and clears "rating", so the dialog is not shown again.
 */
public final class RateAppClickListener implements DialogInterface.OnClickListener {

    public final PrimaryActivity activity;

    public RateAppClickListener(PrimaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.putBooleanPref("rating", false);
        // getPackageName makes the store page this app's own.
        AppUtils.openMarketPage(activity, activity.getPackageName());
    }
}
