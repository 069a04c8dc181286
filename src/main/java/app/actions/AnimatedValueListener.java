/*
 * Copies each animation frame's current value, as text, into the memory cleaner's RAM percent
 * label, and skips frames once the cleaner's binding is null.
 */
package app.actions;

import android.animation.ValueAnimator;

import com.dp.appdriver.fragments.MemoryCleaner;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final MemoryCleaner cleaner;
    public AnimatedValueListener(MemoryCleaner cleaner) {
        this.cleaner = cleaner;
    }
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (cleaner.binding != null) {
            cleaner.binding.ramPercentText.setText(animation.getAnimatedValue().toString());
        }
    }
}
