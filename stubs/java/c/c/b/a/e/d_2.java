/*
 * Stand-in for the datatransport CCT backend (shrunk name c.c.b.a.e.d_2), only its request (a_2:
 * url, body b, api key c) and response (b_2: redirect url b) as AppUtils' unused helper names them.
 */
package c.c.b.a.e;

import java.net.URL;

public final class d_2 {

    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    public static final class b_2 {
        public URL b;
    }
}
