/* Stand-in for AndroidX PreferenceGroup: a preference that holds others, shown after it in the list. */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {

    final List<Preference> preferences = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addPreference(Preference preference) {
        // A preference already in the group is added again here; AndroidX returns true without
        // adding it a second time.
        return preferences.add(preference);
    }

    /** The rows of this group in order, nested groups flattened after their header. */
    void collect(List<Preference> rows) {
        for (Preference preference : preferences) {
            rows.add(preference);
            if (preference instanceof PreferenceGroup) {
                ((PreferenceGroup) preference).collect(rows);
            }
        }
    }
}
