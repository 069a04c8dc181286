/*
 * Holds a radio sheet's root, its action button and radio group. The four radio buttons passed to
 * the constructor are not stored, so no field refers to them.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class SheetRadioBinding {

    public final LinearLayout root;
    public final MaterialButton button;
    public final RadioGroup radioGroup;

    public SheetRadioBinding(LinearLayout root, MaterialRadioButton optionA,
            MaterialRadioButton optionB, MaterialRadioButton optionC, MaterialRadioButton optionD,
            MaterialButton button, RadioGroup radioGroup) {
        this.root = root;
        this.button = button;
        this.radioGroup = radioGroup;
    }
}
