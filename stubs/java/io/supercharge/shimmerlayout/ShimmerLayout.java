/*
 * Stand-in for supercharge's ShimmerLayout: a FrameLayout whose content pulses while the
 * shimmer runs (c() starts it).
 */
package io.supercharge.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {

    private int duration = 1500;
    private boolean reversed;

    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** startShimmerAnimation. */
    public void c() {
        AlphaAnimation pulse = reversed ? new AlphaAnimation(0.4f, 1f) : new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(duration / 2);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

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
