/*
 * Holder for the app usage screen's views, set once and exposed through final fields; it looks
 * nothing up itself.
 */
package app.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of the app usage screen: the list, a progress indicator and the today / seven days radio
 * group.
 */
public final class AppUsageBinding {

    public final ConstraintLayout root;
    public final RelativeLayout container;
    public final LinearProgressIndicator progress;
    public final RecyclerView list;
    public final RadioGroup periodGroup;
    public final RadioButton todayButton;

    /**
     * The two RadioButtons come last, seven days before today, and share a type. Passing them the
     * other way round still compiles but puts the seven days button in todayButton.
     */
    public AppUsageBinding(ConstraintLayout root, RelativeLayout container, LinearProgressIndicator progress, 
            RecyclerView list, RadioGroup periodGroup, RadioButton sevenDaysButton, RadioButton todayButton) {
        this.root = root;
        this.container = container;
        this.progress = progress;
        this.list = list;
        this.periodGroup = periodGroup;
        this.todayButton = todayButton;
    }
}
