/*
 * One method without arguments; how the restart is done is left to the implementer.
 */
package app.callbacks;

/**
 * Implemented by the activity that hosts Premium and Support: restarts the app with premium on.
 */
public interface SupportCallbacks {

    void restartWithPro();
}
