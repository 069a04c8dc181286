/*
 * Stand-in for AndroidX PreferenceFragmentCompat: a fragment showing a preference screen as a
 * list. Its screen comes from setPreferencesFromResource (a PreferenceScreen XML, children by
 * class name) and what onCreatePreferences adds. The fragment calls (S, Z, t0, p0, j0, a0, b0)
 * reach the real names (onAttach, onCreateView, onViewCreated, onResume, onPause,
 * onDestroyView, onDestroy); onCreatePreferences runs between onAttach and onCreateView.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceFragmentCompat extends b.n.b.m {

    private PreferenceScreen screen;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The rows are collected once, when the view is made, so preferences added to the screen
        // afterwards never show; AndroidX's adapter follows changes to the preference hierarchy.
        list.setAdapter(new RowAdapter(rows()));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    @Override
    public final void S(Context context) {
        super.S(context);
        onAttach(context);
    }

    @Override
    public final View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (screen == null) {
            onCreatePreferences(savedInstanceState, null);
        }
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void t0(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void p0() {
        onResume();
    }

    @Override
    public final void j0() {
        onPause();
    }

    @Override
    public final void a0() {
        onDestroyView();
    }

    @Override
    public final void b0() {
        onDestroy();
    }

    public Bundle getArguments() {
        return q;
    }

    public PreferenceScreen getPreferenceScreen() {
        return screen;
    }

    /** The list draws no dividers; the app adds its own divider rows. */
    public void setDivider(Drawable divider) {
    }

    /**
     * Does nothing in this stub; AndroidX sets the height of the dividers it draws between rows.
     */
    public void setDividerHeight(int height) {
    }

    /**
     * rootKey is ignored here, so the root screen is always used; AndroidX shows the nested
     * PreferenceScreen whose key matches a non-null rootKey.
     */
    public void setPreferencesFromResource(int preferencesResId, String rootKey) {
        Context context = B0();
        try (XmlResourceParser parser = context.getResources().getXml(preferencesResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            List<PreferenceGroup> parents = new ArrayList<>();
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    Preference preference = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    if (parents.isEmpty()) {
                        screen = (PreferenceScreen) preference;
                    } else {
                        parents.get(parents.size() - 1).addPreference(preference);
                    }
                    parents.add(preference instanceof PreferenceGroup ? (PreferenceGroup) preference : null);
                } else if (type == XmlPullParser.END_TAG) {
                    parents.remove(parents.size() - 1);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot inflate preferences " + preferencesResId, e);
        }
    }

    private List<Preference> rows() {
        List<Preference> rows = new ArrayList<>();
        if (screen != null) {
            screen.collect(rows);
        }
        return rows;
    }

    /** One row per preference, in its own layout. */
    private static final class RowAdapter extends RecyclerView.Adapter<app.util.l> {
        private final List<Preference> rows;

        RowAdapter(List<Preference> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getLayoutResource();
        }

        @Override
        public app.util.l onCreateViewHolder(ViewGroup parent, int viewType) {
            return new app.util.l(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(app.util.l holder, int position) {
            rows.get(position).r(holder);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
