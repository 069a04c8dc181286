/*
 * Stand-in for AndroidX ConstraintLayout's Group: an invisible view whose visibility is given to
 * the sibling views named in app:constraint_referenced_ids.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import stubs.support.AppAttrs;

public class Group extends View {

    private final String referencedIds;

    public Group(Context context) {
        this(context, null);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        referencedIds = AppAttrs.string(context, attrs, AppAttrs.id(context, "constraint_referenced_ids"));
    }

    @Override
    public void setVisibility(int visibility) {
        // Members are updated only here and on attach, not on each layout pass as in
        // ConstraintLayout, so a member later changed on its own keeps that value.
        super.setVisibility(visibility);
        if (referencedIds == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (String name : referencedIds.split(",")) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            View view = id == 0 ? null : parent.findViewById(id);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setVisibility(getVisibility());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
