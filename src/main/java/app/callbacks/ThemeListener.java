/*
 * refreshTheme takes no argument, while setToolbarColor takes the colour as an int.
 */
package app.callbacks;

/**
 * Implemented by the activity that hosts the settings: told when the theme or accent changes, so
 * the open screen is recoloured at once.
 */
public interface ThemeListener {

    void refreshTheme();

    void setToolbarColor(int color);
}
