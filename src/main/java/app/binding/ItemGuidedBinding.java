/*
 * Keeps a guided row's root, title and subtitle; the right guideline passed to the constructor is
 * not stored in any field.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ItemGuidedBinding {

    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;

    public ItemGuidedBinding(ConstraintLayout root, Guideline rightGuideline, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }
}
