/*
 * Shared, stateless dialog button handler that closes the dialog whichever button was pressed;
 * reuse the single instance.
 */
package app.actions;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

  public static final DismissDialogListener instance = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
