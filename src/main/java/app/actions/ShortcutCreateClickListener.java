package app.actions;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.View;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppDetails;

/**
 * Handles the create-shortcut option by asking the launcher to pin a shortcut that opens the app
 * shown in details.
 */
@SuppressWarnings("CodeBlock2Expr")
public final class ShortcutCreateClickListener implements View.OnClickListener
{
    // Fragment showing the details of the selected app.
    public final AppDetails details;

    // Dialog displaying the list of options to choose from.
    public final c.c.b.d.i.d_2 dialog;

    public ShortcutCreateClickListener(AppDetails details, c.c.b.d.i.d_2 dialog)
    {
        this.details = details;
        this.dialog = dialog;
    }

    // Requests a pinned launcher shortcut for the selected app.
    @Override
    public void onClick(View view)
    {
        // The dialog is dismissed before any check, so it closes even when pinning turns out to be
        // unsupported.
        dialog.dismiss();
        // Try to create a shortcut when the Android version supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any exception below is caught and shown as the generic error dialog. This includes
            // an unknown package or a null launch intent.
            try {
                // Get required information about the app.
                PackageManager pm = details.context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(details.packageName,
                                                            0);
                // This is the intent to open the app when tapped.
                Intent launchIntent = pm.getLaunchIntentForPackage(details.packageName);
                // Shortcut intents must carry an action or ShortcutInfo.Builder.setIntent throws.
                // The launch intent's own action is replaced with ACTION_VIEW.
                launchIntent.setAction(Intent.ACTION_VIEW);
                // Get the Android ShortcutManager from the system service manager.
                ShortcutManager shortcutManager =
                    details.context
                        .getSystemService(ShortcutManager.class);
                // Check if the ShortcutManager indicates it supports pinned shortcuts.
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    // The icon is drawn into a bitmap, so adaptive icons work as well as bitmaps.
                    Drawable appIcon = packageInfo.applicationInfo.loadIcon(pm);
                    Bitmap bitmap = Bitmap.createBitmap(appIcon.getIntrinsicWidth(),
                                                        appIcon.getIntrinsicHeight(),
                                                        Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    appIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    appIcon.draw(canvas);
                    // The package name doubles as the shortcut id, so asking again for the same
                    // app reuses the same id.
                    ShortcutInfo shortcutInfo =
                        new ShortcutInfo.Builder(details.context,
                                                 details.packageName)
                            .setIntent(launchIntent)
                            .setShortLabel(details.appLabel)
                            .setIcon(Icon.createWithBitmap(bitmap))
                            .build();
                    Intent pinnedShortcutReceivingIntent =
                        shortcutManager.createShortcutResultIntent(shortcutInfo);
                    // Request code 0 and flags 0 are used. The result intent is broadcast through
                    // this once the launcher confirms the pin.
                    PendingIntent successCallback =
                        PendingIntent.getBroadcast(details.context,
                                                   0,
                                                   pinnedShortcutReceivingIntent,
                                                                      0);
                    // Request a pinned shortcut via the Android ShortcutManager.
                    shortcutManager.requestPinShortcut(shortcutInfo,
                                                       successCallback.getIntentSender());
                    Intent receivingIntent =
                        shortcutManager.createShortcutResultIntent(shortcutInfo);
                } else
                    // App shortcuts are supported on this system, but the default launcher
                    // doesn't support pinned shortcuts.
                    details.showInfoDialog(details.G().getString(R.string.app_details_shortcut_sorry),
                                           false,
                                           details.G().getString(R.string.shortcut_unsupported_launcher_msg));
            } catch (Exception e) {
                String title = details.G().getString(R.string.app_details_shortcut_error);
                String content = details.G().getString(R.string.app_details_shortcut_error_msg);
                // Show an error dialog if something goes wrong during shortcut creation.
                details.showInfoDialog(title, false, content);
            }
        } else {
            // App shortcuts are not supported on this version of Android at all.
            String title = details.G().getString(R.string.app_details_shortcut_sorry);
            // Below API 26 (O), no shortcut work is attempted; only this explanation dialog
            // appears.
            String content = details.G().getString(R.string.app_details_shortcut_sorry_msg);
            details.showInfoDialog(title, false, content);
        }
    }
}
