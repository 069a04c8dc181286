package app.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of the filter screen: the list, a progress indicator and the sort radio group.
 */
public final class FilterFragmentBinding {

    public final ConstraintLayout root;
    public final RelativeLayout container;
    public final LinearProgressIndicator progress;
    public final RecyclerView list;
    public final RadioGroup sortGroup;
    public final RadioButton sortOption;

    public FilterFragmentBinding(ConstraintLayout root, RelativeLayout container, LinearProgressIndicator progress, 
            RecyclerView list, RadioGroup sortGroup, RadioButton others, RadioButton usage) {
        this.root = root;
        this.container = container;
        this.progress = progress;
        this.list = list;
        this.sortGroup = sortGroup;
        // sortOption refers to the usage button, which is the last constructor argument.
        this.sortOption = usage;
    }
}
