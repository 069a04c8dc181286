/*
 * Holder for the feedback screen's views, set once by the constructor. Each EditText is kept next
 * to its TextInputLayout, because errors and hints are set on the TextInputLayout while the text
 * is read from the EditText.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the feedback screen: the device info text, plus message and subject inputs, each with
 * its own TextInputLayout.
 */
public final class FeedbackBinding {

    public final ScrollView root;
    public final TextView deviceInfoText;
    public final EditText messageInput;
    public final EditText subjectInput;
    public final TextInputLayout subjectLayout;
    public final TextInputLayout messageLayout;

    /**
     * The inputs arrive message then subject, but the layouts arrive subject then message; mixing
     * up either pair still compiles.
     */
    public FeedbackBinding(ScrollView root, TextView deviceInfoText, EditText messageInput, 
            EditText subjectInput, TextInputLayout subjectLayout, TextInputLayout messageLayout) {
        this.root = root;
        this.deviceInfoText = deviceInfoText;
        this.messageInput = messageInput;
        this.subjectInput = subjectInput;
        this.subjectLayout = subjectLayout;
        this.messageLayout = messageLayout;
    }
}
