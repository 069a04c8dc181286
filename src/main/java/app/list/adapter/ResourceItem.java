/*
 * Mutable pair of strings shown as one row's tag and value.
 */
package app.list.adapter;

public class ResourceItem {

    public String tag;
    public String value;

    public ResourceItem(final String tag, final String value) {
        this.tag = tag;
        this.value = value;
    }
}
