/* Stand-in for Material's MaterialAlertDialogBuilder (shrunk name c.c.b.d.o.b_2): the AlertDialog builder. */
package c.c.b.d.o;

import android.content.Context;

public class b_2 extends b.b.c.g.a_2 {

    public b_2(Context context) {
        super(context);
    }
}
