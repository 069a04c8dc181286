/*
 * Stand-in for Material's LinearProgressIndicator: a horizontal ProgressBar; setProgressCompat
 * and its shrunk twin b() set the progress.
 */
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {

    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressCompat(int progress, boolean animated) {
        setProgress(progress, animated);
    }

    public void b(int progress, boolean animated) {
        setProgressCompat(progress, animated);
    }
}
