/*
 * Stand-in for Material's MaterialColors (shrunk name c.c.b.d.a_2): a colour attribute resolved
 * through a context's theme. l() throws when the theme lacks the attribute, k() and m() fall
 * back to a default.
 */
package c.c.b.d;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class a_2 {

    private a_2() {
    }

    private static Integer resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** getColor(context, attr, default). */
    public static int k(Context context, int attr, int defaultColor) {
        Integer color = resolve(context, attr);
        return color != null ? color : defaultColor;
    }

    /** getColor(view, attr). */
    public static int l(View view, int attr) {
        Integer color = resolve(view.getContext(), attr);
        if (color == null) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the " + view.getResources().getResourceName(attr)
                    + " attribute to be set in your app theme.");
        }
        return color;
    }

    /** getColor(view, attr, default). */
    public static int m(View view, int attr, int defaultColor) {
        return k(view.getContext(), attr, defaultColor);
    }
}
