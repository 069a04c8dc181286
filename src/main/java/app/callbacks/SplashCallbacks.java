/*
 * One method without arguments; what showing the apps screen involves is left to the implementer.
 */
package app.callbacks;

/**
 * Implemented by the activity that hosts the splash: called once the last splash page is done.
 */
public interface SplashCallbacks {

    void showAppsFragment();
}
