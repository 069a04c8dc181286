/*
 * Mutable usage record for one app, read by its card and its details dialog.
 */
package app.list.adapter;

import android.graphics.drawable.Drawable;

public class AppUsageItem {

    public String name;
    public Drawable icon;
    public int percent;
    public long foregroundTime;
    public String lastUsedText;
    public int launchCount;
    public long wifiDown;
    public long wifiUp;
}
