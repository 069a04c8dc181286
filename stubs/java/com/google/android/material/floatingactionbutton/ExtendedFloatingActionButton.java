/*
 * Stand-in for Material's ExtendedFloatingActionButton: a button with a label; j(H, ...) shrinks
 * it to no label, j(I, ...) extends it again. H and I are the shrink and extend motions.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {

    public final Object H = new Object();
    public final Object I = new Object();
    private CharSequence label;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** performMotion(strategy, callback). */
    public void j(Object strategy, Object callback) {
        // Swaps the label at once with no animation and ignores the callback, unlike Material,
        // which animates and reports through it.
        if (strategy == H && label == null) {
            label = getText();
            setText(null);
        } else if (strategy == I && label != null) {
            setText(label);
            label = null;
        }
    }
}
