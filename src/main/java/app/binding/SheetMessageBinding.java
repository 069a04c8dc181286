/*
 * Inflates the message sheet layout and wraps its close button, message and title views. inflate
 * checks them in that order and throws NullPointerException naming the first missing one; the
 * constructor only stores views already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dp.appdriver.R;
import com.google.android.material.button.MaterialButton;

public final class SheetMessageBinding {

    public final LinearLayout root;
    public final MaterialButton closeButton;
    public final TextView message;
    public final TextView title;

    public static SheetMessageBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.sheet_message, null, false);
        // id is updated before each lookup, so the exception names the view that failed; for
        // example, a missing title leaves id at sheet_title.
        int id = R.id.sheet_btn_close;
        MaterialButton closeButton = view.findViewById(R.id.sheet_btn_close);
        if (closeButton != null) {
            id = R.id.sheet_msg;
            TextView message = view.findViewById(R.id.sheet_msg);
            if (message != null) {
                id = R.id.sheet_title;
                TextView title = view.findViewById(R.id.sheet_title);
                if (title != null) {
                    // The inflated root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new SheetMessageBinding((LinearLayout) view, closeButton, message, title);
                }
            }
        }
        String result = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(result));
    }

    public SheetMessageBinding(LinearLayout root, MaterialButton closeButton, TextView message, TextView title) {
        this.root = root;
        this.closeButton = closeButton;
        this.message = message;
        this.title = title;
    }
}
