package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * References for a search form with two text inputs, two radio groups with four options, three
 * icons, two labels, a list, a footer and an extended floating action button.
 */
public final class SearchFormBinding {

    public final LinearLayout footerLayout;

    public final TextInputEditText inputOne;

    public final TextInputEditText inputTwo;

    public final ExtendedFloatingActionButton extendedButton;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final RadioButton optionThree;

    public final RadioButton optionFour;

    public final RadioGroup groupOne;

    public final RadioGroup groupTwo;

    public final ConstraintLayout root;

    public final LinearLayout listLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    /**
     * Twenty-one views arrive by position. The RadioButtons, ImageViews, TextInputEditTexts and
     * TextViews each share a type, so the compiler cannot catch a swapped argument. Keep every
     * call in exactly this order.
     */
    public SearchFormBinding(ConstraintLayout root,
                             RadioButton helperButton,
                             RadioButton optionOne,
                             RadioButton optionTwo,
                             RadioGroup groupOne,
                             RadioGroup groupTwo,
                             RadioButton optionThree,
                             RadioButton optionFour,
                             LinearLayout listLayout,
                             ImageView iconOne,
                             ImageView iconTwo,
                             TextInputEditText inputOne,
                             ExtendedFloatingActionButton extendedButton,
                             ImageView iconThree,
                             ImageView helperImage1,
                             TextView labelOne,
                             TextView labelTwo,
                             TextInputEditText inputTwo,
                             LinearLayout footerLayout,
                             TextView helperText1,
                             TextView helperText2) {
        this.root = root;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.listLayout = listLayout;
        this.iconOne = iconTwo;
        this.inputOne = inputOne;
        this.extendedButton = extendedButton;
        this.iconTwo = iconThree;
        this.iconThree = helperImage1;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputTwo = inputTwo;
        this.footerLayout = footerLayout;
    }
}
