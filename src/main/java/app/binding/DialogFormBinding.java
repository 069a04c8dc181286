package app.binding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of a form dialog: a title, plus name and value inputs, each with its own TextInputLayout.
 */
public final class DialogFormBinding {

    public final ScrollView root;
    public final TextView titleText;
    public final EditText nameInput;
    public final EditText valueInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout valueLayout;

    public DialogFormBinding(ScrollView root, TextView titleText, EditText nameInput, 
            EditText valueInput, TextInputLayout nameLayout, TextInputLayout valueLayout) {
        this.root = root;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.nameLayout = nameLayout;
        this.valueLayout = valueLayout;
    }
}
