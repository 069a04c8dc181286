/*
 * Stand-in for AndroidX AppCompat's AlertDialog (shrunk name b.b.c.g): a Dialog. Its Builder
 * a_2 holds the AlertParams in field a, which callers fill field by field; h() is show().
 */
package b.b.c;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class g extends Dialog {

    public g(Context context) {
        super(context);
    }

    public static class a_2 {

        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** setTitle. */
        public a_2 l(int titleId) {
            a.e = a.a.getText(titleId);
            return this;
        }

        /** setMessage. */
        public a_2 i(int messageId) {
            a.g = a.a.getText(messageId);
            return this;
        }

        /** setPositiveButton. */
        public a_2 k(int textId, DialogInterface.OnClickListener listener) {
            a.h = a.a.getText(textId);
            a.i = listener;
            return this;
        }

        /** setNegativeButton. */
        public a_2 j(int textId, DialogInterface.OnClickListener listener) {
            a.j = a.a.getText(textId);
            a.k = listener;
            return this;
        }

        /** setView. */
        public a_2 m(View view) {
            a.view = view;
            return this;
        }

        /** show(): builds the dialog from the params and shows it. */
        public AlertDialog h() {
            AlertDialog dialog = new AlertDialog(a.a, a);
            dialog.show();
            return dialog;
        }
    }
}
