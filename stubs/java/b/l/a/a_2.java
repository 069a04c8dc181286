/* Stand-in for AndroidX DocumentFile under its shrunk name b.l.a.a_2. */
package b.l.a;

import androidx.documentfile.provider.DocumentFile;

public abstract class a_2 extends DocumentFile {

    protected a_2(DocumentFile parent) {
        super(parent);
    }
}
