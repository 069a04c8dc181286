/*
 * Start-up runnable for PrimaryActivity that initialises MobileAds. It passes the application
 * context rather than the activity, so the SDK does not receive the activity itself.
 */
package app.listeners;

import android.os.Handler;

import com.dp.appdriver.activities.PrimaryActivity;
import com.google.android.gms.ads.MobileAds;

/**
 * Start-up work for users without premium, run on a worker thread: it starts the ads SDK that
 * their screens load ads from. The handler is bound to the main looper.
 */
public final class PrimaryStartupTask implements Runnable {

    public final PrimaryActivity activity;
    public final Handler handler;

    public PrimaryStartupTask(PrimaryActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        MobileAds.initialize(activity.getApplicationContext());
    }
}
