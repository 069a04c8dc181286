/* Stand-in for the Mobile Ads SDK's AdSize (shrunk name c.c.b.c.a.f_2); a is BANNER. */
package c.c.b.c.a;

public class f_2 {

    public static final f_2 a = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
