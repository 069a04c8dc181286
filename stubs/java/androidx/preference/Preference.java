/*
 * Stand-in for AndroidX Preference: a row with a title, a summary and an icon, shown in the
 * layout given by setLayoutResource (android:layout in XML). r() is onBindViewHolder.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Preference {

    private final Context context;
    private CharSequence title;
    private CharSequence summary;
    private int iconRes;
    private int layoutRes;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.icon,
                    android.R.attr.layout, android.R.attr.title, android.R.attr.summary});
            iconRes = a.getResourceId(0, 0);
            layoutRes = a.getResourceId(1, 0);
            title = a.getText(2);
            summary = a.getText(3);
            a.recycle();
        }
    }

    public void setLayoutResource(int layoutResId) {
        layoutRes = layoutResId;
    }

    int getLayoutResource() {
        // The default is simple_list_item_2, unlike AndroidX, whose default is its own preference
        // layout; the text1 and text2 fallbacks in r serve this default.
        return layoutRes != 0 ? layoutRes : android.R.layout.simple_list_item_2;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    public void setIcon(int iconResId) {
        iconRes = iconResId;
    }

    /** onBindViewHolder: shows the title, summary and icon in the row. */
    public void r(app.util.l holder) {
        View titleView = holder.E(android.R.id.title);
        if (titleView == null) {
            titleView = holder.E(android.R.id.text1);
        }
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
            // An empty title or summary stays visible here, because only null is hidden; AndroidX
            // hides empty text too.
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
        View summaryView = holder.E(android.R.id.summary);
        if (summaryView == null) {
            summaryView = holder.E(android.R.id.text2);
        }
        if (summaryView instanceof TextView) {
            ((TextView) summaryView).setText(summary);
            summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        }
        View iconView = holder.E(android.R.id.icon);
        if (iconView instanceof ImageView) {
            ((ImageView) iconView).setImageResource(iconRes);
            iconView.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
