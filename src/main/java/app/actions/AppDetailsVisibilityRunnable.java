package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.AppDetails;

import app.binding.SheetProgressBinding;

@SuppressWarnings("CodeBlock2Expr")
public final class AppDetailsVisibilityRunnable implements Runnable
{
    // Fragment showing the details of the selected app.
    public final AppDetails details;

    // Represents the various UI components available in the sheet's views.
    public final SheetProgressBinding views;

    public AppDetailsVisibilityRunnable(AppDetails details, SheetProgressBinding views)
    {
        this.details = details;
        this.views = views;
    }

    @Override
    public void run()
    {
        // The check is on details.binding, not the sheet views. With the fragment's views gone,
        // the swap is skipped.
        if (details.binding == null)
            return;
        // Hide the progress bar and show the message text.
        views.progress.setVisibility(View.GONE);
        views.message.setVisibility(View.VISIBLE);
    }
}
