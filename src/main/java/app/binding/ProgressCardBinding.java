package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View references for a card with an app name, a title, an icon, progress bar and action button
 * under a ConstraintLayout root.
 */
public final class ProgressCardBinding {

    public final MaterialButton actionButton;

    public final ImageView iconImage;

    public final ProgressBar progressBar;

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView appNameText;

    /**
     * Argument order differs from field order. appNameText comes second and titleText last, and
     * both are TextViews, so swapping them still compiles.
     */
    public ProgressCardBinding(ConstraintLayout root,
                               TextView appNameText,
                               MaterialButton actionButton,
                               ImageView iconImage,
                               ProgressBar progressBar,
                               TextView titleText) {
        this.root = root;
        this.appNameText = appNameText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
