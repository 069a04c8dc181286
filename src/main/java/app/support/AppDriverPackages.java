/*
 * Holds a fixed array of four name strings, shared as a static constant.
 */
package app.support;

public class AppDriverPackages {
    public static final String[] PACKAGE_NAMES = {
            "app_driver_premium",
            "app_driver_little",
            "app_driver_good",
            "app_driver_great"
    };
}
