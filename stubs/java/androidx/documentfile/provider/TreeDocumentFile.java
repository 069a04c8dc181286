/* Stand-in for AndroidX TreeDocumentFile under its real name: b.l.a.b_2 with createFile and getUri. */
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;

/**
 * This class is public here, while AndroidX keeps TreeDocumentFile package-private.
 */
public class TreeDocumentFile extends b.l.a.b_2 {

    public TreeDocumentFile(DocumentFile parent, Context context, Uri uri) {
        super(parent, context, uri);
    }

    public DocumentFile createFile(String mimeType, String displayName) {
        Uri uri = create(mimeType, displayName);
        return uri != null ? new TreeDocumentFile(this, context, uri) : null;
    }

    public Uri getUri() {
        return b;
    }
}
