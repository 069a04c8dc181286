/*
 * Stand-in for supercharge's ShimmerLayout: a FrameLayout whose content pulses while the
 * shimmer runs (c() starts it).
 */
package io.supercharge.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {

    private int duration = 1500;
    private boolean reversed;
    private ObjectAnimator pulse;

    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** startShimmerAnimation. */
    public void c() {
        if (pulse != null) {
            pulse.cancel();
        }
        // Pulses alpha instead of the library's moving gradient highlight.
        pulse = reversed ? ObjectAnimator.ofFloat(this, View.ALPHA, 0.4f, 1f) : ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f);
        pulse.setDuration(duration / 2);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pulse != null) {
            pulse.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Color, angle and mask width setters do nothing here; the library uses them to draw its
     * highlight.
     */
    public void setShimmerColor(int color) {
    }

    public void setShimmerAngle(int angle) {
    }

    public void setMaskWidth(float width) {
    }

    public void setShimmerAnimationDuration(int duration) {
        this.duration = duration;
    }

    public void setAnimationReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
