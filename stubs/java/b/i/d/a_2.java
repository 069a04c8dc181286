/* Stand-in for AndroidX ColorUtils (shrunk name b.i.d.a_2): c() is setAlphaComponent. */
package b.i.d;

public final class a_2 {

    private a_2() {
    }

    public static int c(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
