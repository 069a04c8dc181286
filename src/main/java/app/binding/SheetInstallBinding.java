package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Views of the install sheet: a confirm button, two option layouts, a radio group with its buttons
 * and two checkboxes.
 */
public final class SheetInstallBinding {

    public final LinearLayout root;
    public final MaterialButton confirmButton;
    public final LinearLayout optionsA;
    public final LinearLayout optionsB;
    public final MaterialRadioButton radioFirst;
    public final RadioGroup radioGroup;
    public final MaterialRadioButton radioSecond;
    public final MaterialCheckBox checkFirst;
    public final MaterialCheckBox checkSecond;

    /**
     * Radio arguments arrive as first, third, second, so radioSecond is the eighth argument. Check
     * positions when calling.
     */
    public SheetInstallBinding(LinearLayout root, MaterialButton confirmButton,
            LinearLayout optionsA, LinearLayout optionsB, MaterialRadioButton radioFirst, 
            RadioGroup radioGroup, MaterialRadioButton radioThird, MaterialRadioButton radioSecond, 
            MaterialCheckBox checkFirst, MaterialCheckBox checkSecond) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.optionsA = optionsA;
        this.optionsB = optionsB;
        this.radioFirst = radioFirst;
        this.radioGroup = radioGroup;
        this.radioSecond = radioSecond;
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
    }
}
