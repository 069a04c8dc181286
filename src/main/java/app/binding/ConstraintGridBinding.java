/*
 * Holds the views of a ConstraintLayout screen: a header layout with title and label text, and
 * seven LinearLayout sections, exposed as final fields set once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintGridBinding {

    public final LinearLayout firstLayout;

    public final LinearLayout fourthLayout;

    public final LinearLayout fifthLayout;

    public final RelativeLayout headerLayout;

    public final TextView labelText;

    public final LinearLayout secondLayout;

    public final LinearLayout seventhLayout;

    public final LinearLayout sixthLayout;

    public final ConstraintLayout root;

    public final LinearLayout thirdLayout;

    public final TextView titleText;

    /**
     * Arguments follow layout order, not field order: first and second layouts, header views,
     * third layout, label, then fourth to seventh. Most are LinearLayouts or TextViews, so a
     * misordered call still compiles and binds the wrong view.
     */
    public ConstraintGridBinding(ConstraintLayout root,
                                 LinearLayout firstLayout,
                                 LinearLayout secondLayout,
                                 ImageView headerImage,
                                 TextView titleText,
                                 RelativeLayout headerLayout,
                                 LinearLayout thirdLayout,
                                 TextView labelText,
                                 LinearLayout fourthLayout,
                                 LinearLayout fifthLayout,
                                 LinearLayout sixthLayout,
                                 LinearLayout seventhLayout) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.thirdLayout = thirdLayout;
        this.labelText = labelText;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
    }
}
