/*
 * Holds one ScrollView as root; the constructor stores it unchanged.
 */
package app.binding;

import android.widget.ScrollView;

public final class ScrollPanelBinding {

    public final ScrollView root;

    public ScrollPanelBinding(ScrollView root) {
        this.root = root;
    }
}
