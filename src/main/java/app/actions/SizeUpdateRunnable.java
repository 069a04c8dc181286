/*
 * Holds three sizes fixed when it is created and writes them into the details screen's labels when
 * run. The counts can be gathered elsewhere and posted as one update.
 */
package app.actions;

import com.dp.appdriver.fragments.AppDetails;

import app.binding.AppDetailsBinding;
import app.util.AppUtils;

/**
 * Posts three byte counts (app size, cache, data) to the details screen. Each is formatted with
 * AppUtils.formatSize.
 */
public final class SizeUpdateRunnable implements Runnable {
   public final AppDetails details;

   public final long sizeBytes;
   public final long cacheBytes;
   public final long dataBytes;

   @Override
   public final void run() {
      AppDetailsBinding binding = details.binding;
      // A null binding means the details screen's view is gone, and the counts are dropped without
      // error.
      if (binding != null) {
         binding.appSizeText.setText(AppUtils.formatSize(sizeBytes));
         details.binding.cacheSizeText.setText(AppUtils.formatSize(cacheBytes));
         details.binding.dataSizeText.setText(AppUtils.formatSize(dataBytes));
      }
   }

   public SizeUpdateRunnable(AppDetails appDetails, long sizeBytes, long cacheBytes, long dataBytes) {
      this.details = appDetails;
      this.sizeBytes = sizeBytes;
      this.cacheBytes = cacheBytes;
      this.dataBytes = dataBytes;
   }
}
