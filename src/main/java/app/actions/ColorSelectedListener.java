/*
 * Applies an accent colour picked in settings. It saves the choice, recolours the toolbar, title
 * texts, switch and checkbox at once, and sets App.applyThemeOnResume.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.RadioGroup;

import com.dp.appdriver.App;
import com.dp.appdriver.fragments.Settings;

import app.util.AppUtils;

public final class ColorSelectedListener implements RadioGroup.OnCheckedChangeListener {
   public final Settings settings;

   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int i) {
      int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
      // -1 means no button is checked, as after clearCheck, and then nothing is saved or
      // recoloured.
      if (checkedRadioButtonId != -1) {
         // The child position, not the view id, is saved and used to index colorOptions, so the
         // button order must match the colorOptions order.
         int indexOfChild = radioGroup.indexOfChild(radioGroup.findViewById(checkedRadioButtonId));
         SharedPreferences sharedPreferences = AppUtils.prefs;
         // When the shared preferences are not set up the choice is not saved, but the views below
         // are still recoloured.
         if (sharedPreferences != null) {
            sharedPreferences.edit().putInt("color", indexOfChild).apply();
         }
         Context context = settings.context;
         int color = context.getColor(settings.colorOptions[indexOfChild]);
         settings.themeListener.setToolbarColor(color);
         settings.binding.titleText.setTextColor(color);
         settings.binding.subtitleText.setTextColor(color);
         // unchecked state first, checked state second
         int[][] states = {new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
         // Each list pairs a fixed colour for the unchecked state with the chosen colour for the
         // checked state.
         settings.binding.switchView.getThumbDrawable().setTintList(new ColorStateList(states, new int[]{Color.parseColor("#eeeeee"), color}));
         settings.binding.switchView.getTrackDrawable().setTintList(new ColorStateList(states, new int[]{Color.parseColor("#b2b2b2"), b.i.d.a_2.c(color, 80)}));
         settings.binding.checkBox.setButtonTintList(new ColorStateList(states, new int[]{Color.parseColor("#757575"), color}));
         App.applyThemeOnResume = true;
      }
   }

   public ColorSelectedListener(Settings settings) {
      this.settings = settings;
   }
}
