/*
 * Stand-in for AndroidX OnBackPressedCallback (shrunk name b.a.b_2): field a is "enabled",
 * a() handles the back press.
 */
package b.a;

public abstract class b_2 {

    public boolean a;

    public b_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void a();
}
