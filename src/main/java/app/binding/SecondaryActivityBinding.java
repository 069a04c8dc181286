/*
 * Holder for the secondary activity's root, fragment container and toolbar, set once. The fields
 * are final, so inflating the layout again needs a new binding.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Views of the secondary screen: root layout, fragment container and toolbar. The container
 * is passed before the toolbar.
 */
public final class SecondaryActivityBinding {

    public final ConstraintLayout root;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    /**
     * The three arguments all have different types, so the compiler rejects a swap.
     */
    public SecondaryActivityBinding(ConstraintLayout root, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
