/*
 * Stand-in for AndroidX PreferenceViewHolder under the shrunk name the app uses, app.util.l:
 * the holder of one preference row; E() is findViewById.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class l extends RecyclerView.ViewHolder {

    public l(View itemView) {
        super(itemView);
    }

    public View E(int id) {
        return itemView.findViewById(id);
    }
}
