/*
 * One method without arguments; how the close is carried out is left to the implementer.
 */
package app.callbacks;

/**
 * Implemented by the activity that hosts app details: asked to close once the shown app is gone.
 */
public interface AppDetailsHost {

    void onCloseRequested();
}
