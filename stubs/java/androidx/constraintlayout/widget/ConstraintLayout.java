/*
 * Stand-in for AndroidX ConstraintLayout: it places each child by its layout_constraint*
 * attributes (to the parent or to a sibling), taking the relative rules of RelativeLayout for
 * them. A child held on both sides by the parent is centred there, or stretched when its size is
 * 0dp (match constraint).
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import stubs.support.AppAttrs;

public class ConstraintLayout extends RelativeLayout {

    private static final int PARENT = 0;
    private static final int NONE = -1;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Only the eight side-to-side constraints are read. Bias, chains, ratios and guideline
        // positions have no effect here, unlike ConstraintLayout.
        LayoutParams params = new LayoutParams(getContext(), attrs);
        int top = constraint(attrs, "layout_constraintTop_toTopOf");
        int below = constraint(attrs, "layout_constraintTop_toBottomOf");
        int bottom = constraint(attrs, "layout_constraintBottom_toBottomOf");
        int above = constraint(attrs, "layout_constraintBottom_toTopOf");
        int start = constraint(attrs, "layout_constraintStart_toStartOf");
        int endOf = constraint(attrs, "layout_constraintStart_toEndOf");
        int end = constraint(attrs, "layout_constraintEnd_toEndOf");
        int startOf = constraint(attrs, "layout_constraintEnd_toStartOf");

        boolean verticalPair = (top != NONE || below != NONE) && (bottom != NONE || above != NONE);
        if (top == PARENT && bottom == PARENT && params.height != 0) {
            params.addRule(CENTER_VERTICAL);
        } else {
            // Any other two-sided pair, such as top to parent with bottom above a sibling, gives
            // RelativeLayout both edges, so a wrap_content view stretches between them where
            // ConstraintLayout would centre it.
            rule(params, top, ALIGN_PARENT_TOP, ALIGN_TOP);
            rule(params, below, NONE, BELOW);
            rule(params, bottom, ALIGN_PARENT_BOTTOM, ALIGN_BOTTOM);
            rule(params, above, NONE, ABOVE);
        }
        if (params.height == 0 && verticalPair) {
            params.height = LayoutParams.MATCH_PARENT;
        }

        boolean horizontalPair = (start != NONE || endOf != NONE) && (end != NONE || startOf != NONE);
        if (start == PARENT && end == PARENT && params.width != 0) {
            params.addRule(CENTER_HORIZONTAL);
        } else {
            rule(params, start, ALIGN_PARENT_START, ALIGN_START);
            rule(params, endOf, NONE, END_OF);
            rule(params, end, ALIGN_PARENT_END, ALIGN_END);
            rule(params, startOf, NONE, START_OF);
        }
        if (params.width == 0 && horizontalPair) {
            params.width = LayoutParams.MATCH_PARENT;
        }
        return params;
    }

    private static void rule(LayoutParams params, int target, int parentVerb, int siblingVerb) {
        if (target == PARENT && parentVerb != NONE) {
            params.addRule(parentVerb);
        } else if (target > 0) {
            params.addRule(siblingVerb, target);
        }
    }

    /** The id a constraint names, PARENT for "parent", NONE when absent. */
    private int constraint(AttributeSet attrs, String name) {
        int attr = AppAttrs.id(getContext(), name);
        if (attr == 0) {
            return NONE;
        }
        TypedArray values = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        try {
            if (!values.hasValue(0)) {
                return NONE;
            }
            int id = values.getResourceId(0, NONE);
            return id == NONE ? PARENT : id;
        } finally {
            values.recycle();
        }
    }
}
