package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Text views of the app details screen: name, version, size, install date and source path under
 * one root.
 */
public final class AppDetailsBinding {

    public final ConstraintLayout root;
    public final TextView name;
    public final TextView version;
    public final TextView size;
    public final TextView installDate;
    public final TextView sourcePath;

    public AppDetailsBinding(ConstraintLayout root, TextView name, TextView version, TextView size, 
            TextView installDate, TextView sourcePath, TextView firstUsed) {
        this.root = root;
        this.name = name;
        this.version = version;
        this.size = size;
        this.installDate = installDate;
        this.sourcePath = sourcePath;
    }
}
