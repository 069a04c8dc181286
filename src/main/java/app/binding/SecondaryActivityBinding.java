package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Views of the apps screen: the root layout, the fragment container and the toolbar. The container
 * is passed before the toolbar.
 */
public final class AppsActivityBinding {

    public final ConstraintLayout root;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    public AppsActivityBinding(ConstraintLayout root, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
