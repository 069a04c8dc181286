/*
 * Same preference write as RateAppClickListener, without opening the store. dialog and which are
 * ignored, so any button wired to it has this effect.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;

import com.dp.appdriver.activities.PrimaryActivity;

/**
 * The rate dialog's "never" button: clears "rating", so the dialog is not shown again.
 */
public final class RateNeverClickListener implements DialogInterface.OnClickListener {

    public final PrimaryActivity activity;

    public RateNeverClickListener(PrimaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.putBooleanPref("rating", false);
    }
}
