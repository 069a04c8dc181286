/* Stand-in for the Mobile Ads SDK's request builder state (shrunk name c.c.b.c.e.a.tp): d holds test device ids. */
package c.c.b.c.e.a;

import java.util.Collection;
import java.util.HashSet;

public class tp {

    public final Collection<String> d = new HashSet<>();
}
