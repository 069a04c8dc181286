/*
 * Turns the checked radio button into a period value on the usage screen and reloads the usage
 * data with it.
 */
package app.actions;

import android.widget.RadioGroup;

import com.dp.appdriver.fragments.AppUsage;

public final class AppUsageRadioListener implements RadioGroup.OnCheckedChangeListener {
   public final AppUsage appUsage;

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      AppUsage appUsage = this.appUsage;
      byte period;
      // Only the today button gives 1; any other checked id, including -1 after the group is
      // cleared, gives 7.
      if(checkedId == appUsage.binding.todayButton.getId()) {
         period = 1;
      } else {
         period = 7;
      }

      appUsage.selectedPeriod = period;
      appUsage.loadUsageData();
   }

   public AppUsageRadioListener(AppUsage appUsage) {
      this.appUsage = appUsage;
   }
}
