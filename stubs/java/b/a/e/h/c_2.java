/*
 * Stand-in for AndroidX ActivityResultContracts.StartActivityForResult (shrunk name b.a.e.h.c_2):
 * starts the given intent and hands back an ActivityResult.
 */
package b.a.e.h;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class c_2 extends ActivityResultContract<Intent, ActivityResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
