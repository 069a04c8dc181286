/*
 * Holder for the apps filter sheet's views, set once by the constructor. SystemAppsToggleListener
 * and UserAppsToggleListener keep this binding and read systemSwitch and userSwitch from it at
 * click time. The listeners must therefore be given the binding whose views are on screen.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Views of the apps filter sheet: the Done button, the system and user apps rows, the sort radio
 * group with its date, name and size buttons, and the system and user switches.
 */
public final class AppsFilterSheetBinding {

    public final LinearLayout root;
    public final MaterialButton doneButton;
    public final LinearLayout systemAppsButton;
    public final LinearLayout userAppsButton;
    public final MaterialRadioButton radioDate;
    /**
     * radioGroup is the sixth argument, passed between the date and name buttons even though it
     * holds all three.
     */
    public final RadioGroup radioGroup;
    public final MaterialRadioButton radioSize;
    /**
     * Both switches are MaterialCheckBox views; the toggle listeners only read them with isChecked
     * and write them with setChecked.
     */
    public final MaterialCheckBox systemSwitch;
    public final MaterialCheckBox userSwitch;

    /**
     * Radio arguments arrive as date, name, size, so radioSize is the eighth argument. Check
     * positions when calling.
     */
    public AppsFilterSheetBinding(LinearLayout root, MaterialButton doneButton,
            LinearLayout systemAppsButton, LinearLayout userAppsButton, MaterialRadioButton radioDate, 
            RadioGroup radioGroup, MaterialRadioButton radioName, MaterialRadioButton radioSize, 
            MaterialCheckBox systemSwitch, MaterialCheckBox userSwitch) {
        this.root = root;
        this.doneButton = doneButton;
        this.systemAppsButton = systemAppsButton;
        this.userAppsButton = userAppsButton;
        this.radioDate = radioDate;
        this.radioGroup = radioGroup;
        this.radioSize = radioSize;
        this.systemSwitch = systemSwitch;
        this.userSwitch = userSwitch;
    }
}
