/*
 * Helper shared by the library stand-ins (not a library class): reads the app's own XML
 * attributes such as app:navGraph or app:menu, which aapt declares in res/values/attrs.xml.
 */
package stubs.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AppAttrs {

    private AppAttrs() {
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    public static int resourceId(Context context, AttributeSet attrs, String name) {
        int attr = id(context, name);
        if (attrs == null || attr == 0) {
            return 0;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return values.getResourceId(0, 0);
        } finally {
            values.recycle();
        }
    }

    public static String string(Context context, AttributeSet attrs, int attr) {
        if (attrs == null) {
            return null;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return values.getString(0);
        } finally {
            values.recycle();
        }
    }
}
