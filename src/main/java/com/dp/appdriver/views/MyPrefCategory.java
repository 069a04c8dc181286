/*
 * Recolors a preference category row each time r binds it. The ints that a_2.m returns for the
 * title, summary and icon views are applied as text colors and as the icon tint. Each call passes
 * a different attribute, with white or gray as the last argument.
 */
package com.dp.appdriver.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;

import app.util.l;

import c.c.b.d.a_2;

import com.dp.appdriver.R;

public class MyPrefCategory extends PreferenceCategory {

    public MyPrefCategory(Context context) {
        super(context, null);
    }

    @Override
    public void r(l holder) {
        super.r(holder);
        TextView title = (TextView) holder.E(android.R.id.title);
        TextView summary = (TextView) holder.E(android.R.id.summary);
        ImageView icon = (ImageView) holder.E(android.R.id.icon);
        int primaryText = a_2.m(title, R.attr.attr_primary_text, Color.WHITE);
        int secondaryText = a_2.m(summary, R.attr.attr_secondary_text, Color.GRAY);
        int iconColor = a_2.m(icon, R.attr.attr_icon, Color.GRAY);
        title.setTextColor(primaryText);
        summary.setTextColor(secondaryText);
        // ColorStateList.valueOf gives a single-color list, so the icon shows the same tint in
        // every state.
        icon.setImageTintList(ColorStateList.valueOf(iconColor));
    }
}
