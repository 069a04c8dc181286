/* Stand-in for AndroidX DocumentFile: a document of a document provider, known by its content uri. */
package androidx.documentfile.provider;

/**
 * Unlike AndroidX, this stub declares no abstract methods such as getUri or createFile.
 */
public abstract class DocumentFile {

    public final DocumentFile parent;

    protected DocumentFile(DocumentFile parent) {
        this.parent = parent;
    }
}
