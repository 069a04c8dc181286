/*
 * Handles the optimize button on the memory cleaner screen. If the package name list is non-empty,
 * it navigates to the optimize destination with the list under the "appInfo" key; otherwise it
 * shows an "Already optimized" toast. Only the list reference is kept from construction, so the
 * emptiness test and the bundle see the list's contents at click time.
 */
package app.actions;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.MemoryCleaner;

import java.util.ArrayList;
import app.util.AppUtils;

public final class OptimizeClickListener implements View.OnClickListener {

  public final MemoryCleaner memoryCleaner;

  public final ArrayList packageNames;

  public OptimizeClickListener(MemoryCleaner memoryCleaner, ArrayList packageNames) {
    this.memoryCleaner = memoryCleaner;
    this.packageNames = packageNames;
  }

  @Override
  public final void onClick(View view) {
    if (!packageNames.isEmpty()) {
      NavController navController = NavHostFragment.findNavController(memoryCleaner);
      Bundle bundle = new Bundle();
      bundle.putStringArrayList("appInfo", packageNames);
      AppUtils.navigateIfOnDestination(navController, R.id.memoryCleaner, R.id.action_memoryCleaner_to_optimize, bundle);
    } else {
      Toast.makeText(memoryCleaner.context.getApplicationContext(), "Already optimized", Toast.LENGTH_SHORT).show();
    }
  }
}
