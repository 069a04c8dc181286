/*
 * Stand-in for AndroidX WindowInsetsControllerCompat (shrunk name b.i.j.a0): a.b() asks for
 * light status bars, a.a() for light navigation bars.
 */
package b.i.j;

import android.view.View;
import android.view.Window;

public final class a0 {

    public final Impl a;

    /**
     * Ignores window and always toggles the view's legacy system UI flags, where AndroidX uses
     * WindowInsetsController from API 30.
     */
    public a0(Window window, View view) {
        a = new Impl(view);
    }

    public static final class Impl {
        private final View view;

        Impl(View view) {
            this.view = view;
        }

        private void flag(int flag, boolean on) {
            int flags = view.getSystemUiVisibility();
            view.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
        }

        /** setAppearanceLightStatusBars. */
        public void b(boolean light) {
            flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        }

        /** setAppearanceLightNavigationBars. */
        public void a(boolean light) {
            flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
        }
    }
}
