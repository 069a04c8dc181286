/*
 * Stand-in for Material's TextInputLayout: a vertical LinearLayout around one edit text;
 * setError shows the error on that edit text.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setError(CharSequence error) {
        for (int i = 0; i < getChildCount(); i++) {
            // Uses EditText's own popup error, whereas the library draws the text below the field.
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setError(error);
            }
        }
    }
}
