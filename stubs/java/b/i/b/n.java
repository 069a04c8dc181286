/*
 * Stand-in for AndroidX TaskStackBuilder (shrunk name b.i.b.n): k holds the intents of the task
 * to start, b() adds an intent after its parent activities, d() starts them all.
 */
package b.i.b;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class n {

    public final ArrayList<Intent> k = new ArrayList<>();
    private final Context context;

    public n(Context context) {
        this.context = context;
    }

    /** addNextIntentWithParentStack. */
    public n b(Intent intent) {
        ComponentName target = intent.getComponent();
        if (target == null) {
            target = intent.resolveActivity(context.getPackageManager());
        }
        int insertAt = k.size();
        try {
            while (target != null) {
                ActivityInfo info = context.getPackageManager().getActivityInfo(target, 0);
                if (info.parentActivityName == null) {
                    break;
                }
                target = new ComponentName(info.packageName, info.parentActivityName);
                k.add(insertAt, new Intent().setComponent(target));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        k.add(intent);
        return this;
    }

    /** startActivities. */
    public void d() {
        if (k.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intents = k.toArray(new Intent[0]);
        // This stub puts the flags on the stored first intent itself, so they stay in k; AndroidX
        // TaskStackBuilder flags a copy of it instead.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        context.startActivities(intents);
    }
}
