/*
 * Wraps a single ScrollView as the root of a layout.
 */
package app.binding;

import android.widget.ScrollView;

public final class ScrollContentBinding {

    public final ScrollView root;

    public ScrollContentBinding(ScrollView root) {
        this.root = root;
    }
}
