/*
 * Immutable row record of three resource IDs: an icon drawable, a title string and a message
 * string.
 */
package app.list.adapter;

public class PremiumItem {

    public final int iconRes;
    public final int titleRes;
    public final int messageRes;

    public PremiumItem(final int iconRes, final int titleRes, final int messageRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }
}
