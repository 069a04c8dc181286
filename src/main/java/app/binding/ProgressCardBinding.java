package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View references for a card with a title, subtitle, icon, progress bar and action button under a
 * ConstraintLayout root.
 */
public final class ProgressCardBinding {

    public final MaterialButton actionButton;

    public final ImageView iconImage;

    public final ProgressBar progressBar;

    public final ConstraintLayout root;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Argument order differs from field order. titleText comes second and subtitleText last, and
     * both are TextViews, so swapping them still compiles.
     */
    public ProgressCardBinding(ConstraintLayout root,
                               TextView titleText,
                               MaterialButton actionButton,
                               ImageView iconImage,
                               ProgressBar progressBar,
                               TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
    }
}
