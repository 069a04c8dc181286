/*
 * Helper shared by the library stand-ins (not a library class): reads one XML attribute of a
 * view or resource element, the app's own ones (app:navGraph, app:menu, declared in
 * res/values/attrs.xml) looked up by name.
 */
package stubs.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.function.Function;

public final class AppAttrs {

    private AppAttrs() {
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    public static int resourceId(Context context, AttributeSet attrs, String name) {
        return resourceId(context, attrs, id(context, name));
    }

    public static int resourceId(Context context, AttributeSet attrs, int attr) {
        return read(context, attrs, attr, 0, values -> values.getResourceId(0, 0));
    }

    public static String string(Context context, AttributeSet attrs, int attr) {
        return read(context, attrs, attr, null, values -> values.getString(0));
    }

    public static CharSequence text(Context context, AttributeSet attrs, int attr) {
        return read(context, attrs, attr, null, values -> values.getText(0));
    }

    public static boolean bool(Context context, AttributeSet attrs, int attr) {
        return read(context, attrs, attr, false, values -> values.getBoolean(0, false));
    }

    /** One attribute's value, or the fallback when there are no attributes or the attribute is unknown. */
    private static <T> T read(Context context, AttributeSet attrs, int attr, T fallback, Function<TypedArray, T> get) {
        if (attrs == null || attr == 0) {
            return fallback;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return get.apply(values);
        } finally {
            values.recycle();
        }
    }
}
