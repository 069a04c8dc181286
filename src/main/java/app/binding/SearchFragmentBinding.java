/*
 * Holds a search screen's views: a LinearLayout root, an icon, a shimmer list and a Material text
 * input. The outSearch layout given to the constructor is not stored, so no field refers to it.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class SearchFragmentBinding {

    public final LinearLayout root;
    public final ImageView icon;
    public final ShimmerRecyclerViewX list;
    public final TextInputEditText searchInput;

    public SearchFragmentBinding(LinearLayout root, ImageView icon, ShimmerRecyclerViewX list, LinearLayout outSearch, TextInputEditText searchInput) {
        this.root = root;
        this.icon = icon;
        this.list = list;
        this.searchInput = searchInput;
    }
}
