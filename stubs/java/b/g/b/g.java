/*
 * Stand-in for the shrinker's enum-ordinal helper (shrunk name b.g.b.g): b() turns a 1-based
 * enum code into its ordinal; 0 is no code.
 */
package b.g.b;

public final class g {

    private g() {
    }

    public static int b(int code) {
        if (code == 0) {
            throw new NullPointerException();
        }
        return code - 1;
    }
}
