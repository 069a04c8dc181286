/*
 * A single shared listener for dialog buttons that dismisses the clicked dialog and does nothing
 * else.
 */
package app.actions;

import android.content.DialogInterface;

public final class ToolsDismissListener implements DialogInterface.OnClickListener {
    public static final ToolsDismissListener INSTANCE = new ToolsDismissListener();
    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
