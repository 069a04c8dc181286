/*
 * Holder for the shortcut manager screen's views, set once in the constructor and read through
 * final fields. It keeps two RadioGroups with four of their buttons, two LinearLayout selectors,
 * two text inputs, several images and texts, and the create button. Many arguments share a type,
 * so each field's argument position is noted on the field.
 */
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
 * Views of the shortcut manager screen: the label and URL inputs, the shortcut type and icon radio
 * groups with four options, the second icon view, the paste button, the app selector's icon, label
 * and title, the app and URL selectors and the create button.
 */
public final class ShortcutManagerBinding {

    /**
     * urlSelector is argument nineteen, right after urlInput, though it is declared first here;
     * the field order says nothing about the argument order.
     */
    public final LinearLayout urlSelector;

    public final TextInputEditText labelInput;

    /**
     * urlInput is argument eighteen and labelInput is argument twelve; both are
     * TextInputEditTexts, so a swap still compiles.
     */
    public final TextInputEditText urlInput;

    public final ExtendedFloatingActionButton extendedButton;

    /**
     * Filled from argument eleven, the second of the two icon ImageViews.
     */
    public final ImageView secondIconView;

    /**
     * pasteButton is argument fourteen; it is an ImageView, and like any view it can take a click
     * listener.
     */
    public final ImageView pasteButton;

    /**
     * selectorIcon, selectorLabel and selectorTitle are arguments fifteen to seventeen, straight
     * after pasteButton, which is also an ImageView.
     */
    public final ImageView selectorIcon;

    /**
     * appInfoRadio and defaultIconRadio are arguments three and four; secondIconRadio and
     * websiteRadio are seven and eight, after the two groups.
     */
    public final RadioButton appInfoRadio;

    public final RadioButton defaultIconRadio;

    public final RadioButton secondIconRadio;

    public final RadioButton websiteRadio;

    /**
     * iconGroup is argument five and typeGroup is six; both are RadioGroups, so only the caller
     * keeps them apart.
     */
    public final RadioGroup iconGroup;

    public final RadioGroup typeGroup;

    public final ConstraintLayout root;

    /**
     * appSelector is argument nine and, like urlSelector, a LinearLayout.
     */
    public final LinearLayout appSelector;

    public final TextView selectorLabel;

    public final TextView selectorTitle;

    /**
     * Twenty-one views arrive by position. The RadioButtons, ImageViews, TextInputEditTexts and
     * TextViews each share a type, so the compiler cannot catch a swapped argument. Keep every
     * call in exactly this order.
     */
    public ShortcutManagerBinding(ConstraintLayout root,
                             RadioButton appRadio,
                             RadioButton appInfoRadio,
                             RadioButton defaultIconRadio,
                             RadioGroup iconGroup,
                             RadioGroup typeGroup,
                             RadioButton secondIconRadio,
                             RadioButton websiteRadio,
                             LinearLayout appSelector,
                             ImageView firstIconView,
                             ImageView secondIconView,
                             TextInputEditText labelInput,
                             ExtendedFloatingActionButton extendedButton,
                             ImageView pasteButton,
                             ImageView selectorIcon,
                             TextView selectorLabel,
                             TextView selectorTitle,
                             TextInputEditText urlInput,
                             LinearLayout urlSelector,
                             TextView helperText1,
                             TextView helperText2) {
        this.root = root;
        this.appInfoRadio = appInfoRadio;
        this.defaultIconRadio = defaultIconRadio;
        this.iconGroup = iconGroup;
        this.typeGroup = typeGroup;
        this.secondIconRadio = secondIconRadio;
        this.websiteRadio = websiteRadio;
        this.appSelector = appSelector;
        this.secondIconView = secondIconView;
        this.labelInput = labelInput;
        this.extendedButton = extendedButton;
        this.pasteButton = pasteButton;
        this.selectorIcon = selectorIcon;
        this.selectorLabel = selectorLabel;
        this.selectorTitle = selectorTitle;
        this.urlInput = urlInput;
        this.urlSelector = urlSelector;
    }
}
