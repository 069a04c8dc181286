/*
 * Drives the optimize screen's progress animation. On each frame it moves the progress bar to the
 * animated value. For every whole app the value has passed, it shows that app's label and asks
 * ActivityManager to kill its background processes. optimizer.progress is the cursor into
 * packageNames and persists across frames, so each entry is handled once as the value rises.
 */
package app.actions;

import android.animation.ValueAnimator;
import android.app.ActivityManager;

import app.support.AppUtils;

import com.dp.appdriver.fragments.Optimize;

import java.util.ArrayList;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final Optimize optimizer;

  public final ArrayList packageNames;

  public final ActivityManager activityManager;

  public ProgressAnimatorListener(Optimize optimizer, ArrayList packageNames, ActivityManager activityManager) {
    this.optimizer = optimizer;
    this.packageNames = packageNames;
    this.activityManager = activityManager;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    if (optimizer.binding != null) {
      int animatedValue = (Integer) valueAnimator.getAnimatedValue();
      optimizer.binding.progressBar.setProgress(animatedValue);
      // Every 100 progress units stand for one app
      int step = animatedValue / 100;
      // A frame that passes several apps stops each of them in turn.
      while (step > optimizer.progress) {
        // For example, with progress at 0 and a value of 250, step is 2, so entries 0 and 1 are
        // handled and progress ends at 2; a later frame at 290 handles none.
        String appLabel = AppUtils.getAppLabel(optimizer.context, (String) packageNames.get(optimizer.progress));
        optimizer.binding.appNameText.setText(appLabel);
        activityManager.killBackgroundProcesses((String) packageNames.get(optimizer.progress));
        optimizer.progress++;
      }
    }
  }
}
