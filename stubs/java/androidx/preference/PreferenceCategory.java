/* Stand-in for AndroidX PreferenceCategory: a titled header row for the preferences that follow. */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceCategory extends PreferenceGroup {

    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getLayoutResource() {
        int layout = super.getLayoutResource();
        // This uses the platform preference_category layout, not the AndroidX one.
        return layout != android.R.layout.simple_list_item_2 ? layout : android.R.layout.preference_category;
    }
}
