package app.actions;

import android.content.Intent;
import android.view.View;

import com.dp.appdriver.fragments.AppDetails;

@SuppressWarnings("CodeBlock2Expr")
public final class OpenDocumentTreeClickListener implements View.OnClickListener
{
    // Fragment showing the details of the selected app.
    public final AppDetails details;

    // Dialog displaying the list of options to choose from.
    public final c.c.b.d.i.d_2 dialog;

    public OpenDocumentTreeClickListener(AppDetails details, c.c.b.d.i.d_2 dialog)
    {
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The options dialog closes before the directory picker opens.
        dialog.dismiss();
        // Let the user pick a directory.
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Only the bare tree-picker intent is handed over. No initial directory or extra flags are
        // set.
        details.folderPickerLauncher.a(i, null);
    }
}
