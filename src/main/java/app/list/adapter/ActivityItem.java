/*
 * Mutable row record holding a name, a description and a selected flag.
 */
package app.list.adapter;

public class ActivityItem {

    public String name;
    public String description;
    public boolean selected;
}
