/*
 * Holder for the About screen's views, filled once by the constructor and read through final
 * fields. It looks up no views itself, so callers must pass views of the matching layout in
 * parameter order.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Text views of the About screen: developer and version texts and the changelog, open-source and
 * privacy policy buttons under one root.
 */
public final class AboutBinding {

    public final ConstraintLayout root;
    public final TextView developerText;
    public final TextView versionText;
    public final TextView changelogButton;
    public final TextView openSourceButton;
    public final TextView privacyPolicyButton;

    /**
     * The six TextView parameters share one type, so a swapped pair still compiles; only the
     * argument order ties each view to its field.
     */
    public AboutBinding(ConstraintLayout root, TextView developerText, TextView versionText, TextView changelogButton, 
            TextView openSourceButton, TextView privacyPolicyButton, TextView appNameText) {
        this.root = root;
        this.developerText = developerText;
        this.versionText = versionText;
        this.changelogButton = changelogButton;
        this.openSourceButton = openSourceButton;
        this.privacyPolicyButton = privacyPolicyButton;
    }
}
