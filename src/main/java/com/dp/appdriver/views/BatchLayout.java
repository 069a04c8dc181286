package com.dp.appdriver.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Slides itself in or out over 100 ms. It turns VISIBLE as a show starts and GONE once a hide
 * finishes.
 */
public class BatchLayout extends LinearLayout {

    public final Animator.AnimatorListener showListener =
            new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {}

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            };
    public final Animator.AnimatorListener hideListener =
            new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            };

    public BatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any visibility other than VISIBLE hides, and the view ends GONE. Calling with INVISIBLE while already
     * GONE therefore runs the hide animation again. A show always runs, so it also takes over from
     * a hide that is still sliding out while the view reads VISIBLE.
     */
    public void setAnimatedVisibility(int visibility) {
        if (visibility == VISIBLE || getVisibility() != visibility) {
            if (visibility == VISIBLE) {
                // Setting a new listener replaces the previous one on this view's animator.
                animate().translationY(0).setDuration(100).setListener(showListener);
            } else {
                // Slides down by its own height, for example 56 px tall ends 56 px below its rest
                // position.
                animate().translationY(getHeight()).setDuration(100).setListener(hideListener);
            }
        }
    }
}
