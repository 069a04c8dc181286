/* Stand-in for AndroidX NavDeepLinkRequest (shrunk name b.s.i): the uri, action and type of an intent. */
package b.s;

import android.content.Intent;
import android.net.Uri;

public class i {

    public final Uri uri;
    public final String action;
    public final String mimeType;

    public i(Intent intent) {
        uri = intent.getData();
        action = intent.getAction();
        mimeType = intent.getType();
    }
}
