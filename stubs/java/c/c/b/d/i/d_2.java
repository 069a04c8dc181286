/* Stand-in for Material's BottomSheetDialog under its shrunk name c.c.b.d.i.d_2. */
package c.c.b.d.i;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class d_2 extends BottomSheetDialog {

    public d_2(Context context) {
        super(context);
    }
}
