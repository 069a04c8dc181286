/*
 * Typed holder for a settings screen's views; it holds no logic, and no field changes after the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * References for a settings screen: the dark mode and hide option rows, a check box, a switch, a
 * radio group, the banner layout, and title and subtitle text.
 */
public final class SettingsBinding {

    public final MaterialCheckBox checkBox;

    public final ConstraintLayout darkModeLayout;

    public final RadioGroup radioGroup;

    public final RelativeLayout bannerLayout;

    public final ConstraintLayout hideLayout;

    public final SwitchCompat switchView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout root;

    /**
     * The constructor takes twenty positional arguments with runs of same-typed views: five
     * RadioButtons split around the option layouts and check box, three ImageViews and five
     * TextViews. root, darkModeLayout and hideLayout are all ConstraintLayouts, so a misplaced
     * argument still compiles. titleText and subtitleText are the last two TextViews, in that
     * order.
     */
    public SettingsBinding(ConstraintLayout root,
                           RadioButton helperButton1,
                           RadioButton helperButton2,
                           ConstraintLayout darkModeLayout,
                           ConstraintLayout hideLayout,
                           MaterialCheckBox checkBox,
                           RadioButton helperButton3,
                           RadioButton helperButton4,
                           RadioButton helperButton5,
                           RadioGroup radioGroup,
                           ImageView helperImage1,
                           ImageView helperImage2,
                           ImageView helperImage3,
                           RelativeLayout bannerLayout,
                           SwitchCompat switchView,
                           TextView helperText1,
                           TextView helperText2,
                           TextView helperText3,
                           TextView titleText,
                           TextView subtitleText) {
        this.root = root;
        this.darkModeLayout = darkModeLayout;
        this.hideLayout = hideLayout;
        this.checkBox = checkBox;
        this.radioGroup = radioGroup;
        this.bannerLayout = bannerLayout;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
