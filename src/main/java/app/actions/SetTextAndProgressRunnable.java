/*
 * Holds a message and a progress value fixed when it is created, and writes both into the extract
 * sheet when it runs, so a worker thread can post them.
 */
package app.actions;

import app.binding.SheetExtractBinding;

public final class SetTextAndProgressRunnable implements Runnable {
   public final SheetExtractBinding binding;

   public final String text;

   public final int progress;

   @Override
   public final void run() {
      this.binding.message.setText(this.text);
      this.binding.progress.b(this.progress, true);
   }

   public SetTextAndProgressRunnable(SheetExtractBinding binding, String text, int progress) {
      this.binding = binding;
      this.text = text;
      this.progress = progress;
   }
}
