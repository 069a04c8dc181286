/*
 * Stand-in for AndroidX AppCompat's AlertController: b_2 is AlertParams (a context, c icon,
 * e title, g message, h/i positive text and listener, j/k negative text and listener), and
 * the controller lays them out: icon and title, message, custom view, buttons.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public View view;

        public b_2(Context context) {
            this.a = context;
        }
    }

    /**
     * The views are built in code rather than inflated from AppCompat's alert layout, so a long
     * message does not scroll and there is no neutral button.
     */
    static View layout(AlertDialog dialog, b_2 params) {
        Context context = dialog.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad / 2);
        if (params.c != 0 || params.e != null) {
            LinearLayout titleRow = new LinearLayout(context);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            if (params.c != 0) {
                ImageView icon = new ImageView(context);
                icon.setId(android.R.id.icon);
                icon.setImageResource(params.c);
                titleRow.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
            }
            if (params.e != null) {
                TextView title = new TextView(context);
                title.setId(android.R.id.title);
                title.setText(params.e);
                // This is a fixed 20sp, where AppCompat takes the title size from the dialog
                // theme.
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                title.setPadding(params.c != 0 ? pad / 2 : 0, 0, 0, 0);
                titleRow.addView(title);
            }
            content.addView(titleRow);
        }
        if (params.g != null) {
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            message.setText(params.g);
            message.setPadding(0, pad / 2, 0, 0);
            content.addView(message);
        }
        if (params.view != null) {
            FrameLayout custom = new FrameLayout(context);
            custom.setId(android.R.id.custom);
            custom.addView(params.view);
            content.addView(custom);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(dialog, buttons, android.R.id.button2, params.j, params.k, DialogInterface.BUTTON_NEGATIVE);
        addButton(dialog, buttons, android.R.id.button1, params.h, params.i, DialogInterface.BUTTON_POSITIVE);
        content.addView(buttons);
        return content;
    }

    private static void addButton(AlertDialog dialog, LinearLayout bar, int id, CharSequence text,
                                  DialogInterface.OnClickListener listener, int which) {
        if (text == null) {
            return;
        }
        Button button = new Button(dialog.getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            dialog.dismiss();
        });
        bar.addView(button);
    }
}
