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
 * References for a settings screen: two option rows, a check box, a switch, a radio group inside a
 * panel, and title and subtitle text.
 */
public final class SettingsBinding {

    public final MaterialCheckBox checkBox;

    public final ConstraintLayout firstOptionLayout;

    public final RadioGroup radioGroup;

    public final RelativeLayout panelLayout;

    public final ConstraintLayout secondOptionLayout;

    public final SwitchCompat switchView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ConstraintLayout root;

    /**
     * Twenty views arrive by position, with runs of RadioButtons, ImageViews and TextViews of one
     * type. titleText and subtitleText are the last two arguments, after three other TextViews, so
     * position decides which is which.
     */
    public SettingsBinding(ConstraintLayout root,
                           RadioButton helperButton1,
                           RadioButton helperButton2,
                           ConstraintLayout firstOptionLayout,
                           ConstraintLayout secondOptionLayout,
                           MaterialCheckBox checkBox,
                           RadioButton helperButton3,
                           RadioButton helperButton4,
                           RadioButton helperButton5,
                           RadioGroup radioGroup,
                           ImageView helperImage1,
                           ImageView helperImage2,
                           ImageView helperImage3,
                           RelativeLayout panelLayout,
                           SwitchCompat switchView,
                           TextView helperText1,
                           TextView helperText2,
                           TextView helperText3,
                           TextView titleText,
                           TextView subtitleText) {
        this.root = root;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.checkBox = checkBox;
        this.radioGroup = radioGroup;
        this.panelLayout = panelLayout;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
