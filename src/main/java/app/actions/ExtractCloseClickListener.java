package app.actions;

import android.view.View;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppsFragment;

import app.binding.SheetExtractBinding;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("CodeBlock2Expr")
public final class ExtractCloseClickListener implements View.OnClickListener
{
    // Root fragment that manages the main UI.
    public final AppsFragment fragment;

    // Represents the various UI components available in the sheet's views.
    public final SheetExtractBinding views;

    // Sheet showing the extract progress.
    public final c.c.b.d.i.d_2 dialog;

    // If the user cancels the extraction dialog, we need to immediately abort the process.
    public final AtomicBoolean cancelled;

    public ExtractCloseClickListener(AppsFragment fragment, SheetExtractBinding views,
                                     AtomicBoolean cancelled, c.c.b.d.i.d_2 dialog)
    {
        this.fragment = fragment;
        this.views = views;
        this.cancelled = cancelled;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // A button reading "Close" means the extraction is still running, so cancel it.
        if (views.closeButton.getText().toString().toLowerCase().equals(fragment.G().getString(R.string.common_close).toLowerCase())) {
            cancelled.set(true);
        }
        // Finishing and dismissal run for every label, whether or not a cancel was set.
        fragment.updateSelectionBar(true);
        dialog.dismiss();
    }
}
