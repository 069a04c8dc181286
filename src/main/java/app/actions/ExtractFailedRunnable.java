package app.actions;

import android.view.View;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppDetails;

import app.binding.SheetExtractBinding;
import app.util.AppUtils;

@SuppressWarnings("CodeBlock2Expr")
public final class ExtractFailedRunnable implements Runnable
{
    // Fragment showing the details of the selected app.
    public final AppDetails details;

    // Represents the various UI components available in the sheet's views.
    public final SheetExtractBinding views;

    public ExtractFailedRunnable(AppDetails details, SheetExtractBinding views)
    {
        this.details = details;
        this.views = views;
    }

    @Override
    public void run()
    {
        // Once the views are gone, no failure text is shown.
        if (details.binding == null)
            return;
        // Hide the progress bar if there was a failure.
        views.progress.setVisibility(View.GONE);
        // Only the progress bar is hidden here; the message view keeps its current visibility.
        views.title.setText(details.G().getString(R.string.sheet_extract_failed));
        // If the extracting failed, explain this in the dialog content.
        String sourceText;
        // Unlike the title above, this message is built in English here rather than read from a
        // resource.
        sourceText = "Sorry! AppDriver failed to extract " +
                     details.appLabel +
                     " to your selected directory";
        views.message.setText(AppUtils.highlightText(sourceText, details.appLabel));
    }
}
