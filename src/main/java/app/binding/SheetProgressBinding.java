/*
 * Holds a progress sheet's LinearLayout root, its linear progress indicator and message text, each
 * stored unchanged by the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SheetProgressBinding {

    public final LinearLayout root;
    public final LinearProgressIndicator progress;
    public final TextView message;

    public SheetProgressBinding(LinearLayout root, LinearProgressIndicator progress, TextView message) {
        this.root = root;
        this.progress = progress;
        this.message = message;
    }
}
