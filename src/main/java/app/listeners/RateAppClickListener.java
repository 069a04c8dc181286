package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;

import com.dp.appdriver.activities.PrimaryActivity;

/**
 * The rate dialog's OK button: opens this app's store page.
 */
public final class RateAppClickListener implements DialogInterface.OnClickListener {

    public final PrimaryActivity activity;

    public RateAppClickListener(PrimaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.openMarketPage(activity, activity.getPackageName());
    }
}
