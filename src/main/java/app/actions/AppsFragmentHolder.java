package app.actions;

import com.dp.appdriver.fragments.AppsFragment;

/**
 * Holds a reference to the apps fragment.
 */
public final class AppsFragmentHolder
{
    /**
     * This is set once in the constructor and can never be repointed.
     */
    public final AppsFragment fragment;

    public AppsFragmentHolder(AppsFragment fragment)
    {
        this.fragment = fragment;
    }
}
