/*
 * Stand-in for AndroidX TreeDocumentFile (shrunk name b.l.a.b_2): a document in a tree picked with
 * ACTION_OPEN_DOCUMENT_TREE; b is its uri, a() creates a new document in it through the provider.
 */
package b.l.a;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

public class b_2 extends a_2 {

    public final Context context;
    public final Uri b;

    public b_2(DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.b = uri;
    }

    /** The uri of a new document in this one, or null when the provider refuses. */
    protected Uri create(String mimeType, String displayName) {
        try {
            return DocumentsContract.createDocument(context.getContentResolver(), b, mimeType, displayName);
        } catch (Exception e) {
            return null;
        }
    }

    /** createFile. */
    public a_2 a(String mimeType, String displayName) {
        Uri uri = create(mimeType, displayName);
        return uri != null ? new b_2(this, context, uri) : null;
    }
}
