/* Stand-in for Material's TabItem: in a TabLayout's XML, each one becomes a tab. */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Reads no text or icon, unlike library.
 */
public class TabItem extends View {

    public TabItem(Context context) {
        super(context);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
