/* Stand-in for AndroidX AppCompat's AlertDialog: the dialog that b.b.c.g.a_2.h() builds and shows. */
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public class AlertDialog extends b.b.c.g {

    private final AlertController.b_2 params;

    public AlertDialog(Context context, AlertController.b_2 params) {
        super(context);
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AlertController.layout(this, params));
    }
}
