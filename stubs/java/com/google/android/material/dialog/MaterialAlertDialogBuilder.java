/* Stand-in for Material's MaterialAlertDialogBuilder under its real name: the builder c.c.b.d.o.b_2 with the real method names. */
package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder extends c.c.b.d.o.b_2 {

    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }

    public MaterialAlertDialogBuilder setView(View view) {
        m(view);
        return this;
    }

    public MaterialAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        k(textId, listener);
        return this;
    }

    public AlertDialog show() {
        return h();
    }
}
