/*
 * Inflates the extract sheet layout and wraps its close button, message, progress bar and title.
 * inflate looks up each view in turn and, at the first one missing, throws NullPointerException
 * naming that view's resource; the constructor only stores views already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dp.appdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SheetExtractBinding {

    public final LinearLayout root;
    public final MaterialButton closeButton;
    public final TextView message;
    public final LinearProgressIndicator progress;
    public final TextView title;

    public static SheetExtractBinding inflate(LayoutInflater layoutInflater) {
        // No parent and attachToRoot false, so the view comes back detached and the caller must
        // attach it.
        View view = layoutInflater.inflate(R.layout.sheet_apps_extract, null, false);
        // id is moved ahead of each lookup, so it always names the view being checked; for
        // example, a missing message leaves id at sheet_extract_msg for the error.
        int id = R.id.sheet_extract_btn_close;
        MaterialButton closeButton = view.findViewById(R.id.sheet_extract_btn_close);
        if (closeButton != null) {
            id = R.id.sheet_extract_msg;
            TextView message = view.findViewById(R.id.sheet_extract_msg);
            if (message != null) {
                id = R.id.sheet_extract_pb;
                LinearProgressIndicator progress = view.findViewById(R.id.sheet_extract_pb);
                if (progress != null) {
                    id = R.id.sheet_extract_title;
                    TextView title = view.findViewById(R.id.sheet_extract_title);
                    if (title != null) {
                        // The root is cast to LinearLayout, so a different root type throws
                        // ClassCastException.
                        return new SheetExtractBinding((LinearLayout) view, closeButton, message, progress, title);
                    }
                }
            }
        }
        String result = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(result));
    }

    public SheetExtractBinding(LinearLayout root, MaterialButton closeButton, TextView message, LinearProgressIndicator progress, TextView title) {
        this.root = root;
        this.closeButton = closeButton;
        this.message = message;
        this.progress = progress;
        this.title = title;
    }
}
