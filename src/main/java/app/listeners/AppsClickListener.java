/*
 * One callback with no return value; the same method serves all three tap types.
 */
package app.listeners;

/**
 * Receives taps on the apps list: type is "icon", "item" or "item_long", index the row's position.
 */
public interface AppsClickListener {

    void handleItemClick(String type, int index);
}
