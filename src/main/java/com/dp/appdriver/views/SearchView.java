/*
 * A TextInputEditText subclass with no added behavior; its (Context, AttributeSet) constructor
 * lets it be inflated from XML.
 */
package com.dp.appdriver.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class SearchView extends TextInputEditText {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
