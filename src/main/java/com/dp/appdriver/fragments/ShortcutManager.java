/*
 * Lets the user build a pinned home-screen shortcut that opens a chosen app, that app's system
 * details page, or a typed web address, with the label taken from the form. Views are looked up
 * and wrapped in a ShortcutManagerBinding. One click handler serves the create button, the paste
 * button and the app selector row, and tells them apart by comparing the clicked view with the
 * binding fields. The chosen app arrives through saved-state live data under "key", which is
 * observed once the view exists, and is then used for both the intent and the icon. binding and
 * context are cleared again in a0 and b0, so clicks and dialogs work only while both are set.
 */
package com.dp.appdriver.fragments;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import b.n.b.m;
import b.n.b.v0;

import app.list.adapter.ParcelableAppInfo;
import app.binding.ShortcutManagerBinding;
import app.actions.ShortcutDialogClickListener;
import app.actions.ShortcutCheckedChangeListener;
import app.actions.ShortcutAppChangeObserver;

import c.c.b.d.o.b_2;

import com.dp.appdriver.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Map;
import app.util.AppUtils;

public class ShortcutManager extends m implements View.OnClickListener{

    /**
     * Holds the view references; it is set when the layout is inflated and nulled in a0, so it is
     * valid only while the view exists.
     */
    public ShortcutManagerBinding binding;
    public Context context;
    /**
     * Stays null until an app is picked, and while it is null the app and app-info shortcut types
     * fail their checks.
     */
    public ParcelableAppInfo selectedApp;
    public NavController navController;

    @Override
    public void S(Context context) {
        super.S(context);
        // Used for system services, toasts, dialogs and the package manager; b0 sets it back to
        // null.
        this.context = context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach set to false, so the view is returned for the caller to add rather
        // than added to the container here.
        View view = inflater.inflate(R.layout.fragment_shortcut_manager, container, false);
        // Each lookup throws with the resource name when the layout lacks the view, so the binding
        // built below never holds a null view.
        RadioButton radioApp = findRequiredView(view, R.id.radio_app);
        RadioButton radioAppInfo = findRequiredView(view, R.id.radio_appinfo);
        RadioButton radioDefaultIcon = findRequiredView(view, R.id.radio_default_icon);
        RadioGroup iconGroup = findRequiredView(view, R.id.radioGroup_shortcut_icon);
        RadioGroup typeGroup = findRequiredView(view, R.id.radioGroup_shortcutType);
        RadioButton radioSecondIcon = findRequiredView(view, R.id.radio_second_icon);
        RadioButton radioWebsite = findRequiredView(view, R.id.radio_website);
        LinearLayout appSelector = findRequiredView(view, R.id.shortcut_app_selector);
        ImageView iconViewOne = findRequiredView(view, R.id.shortcut_iconView_1);
        ImageView iconViewTwo = findRequiredView(view, R.id.shortcut_icon_view_2);
        TextInputEditText label = findRequiredView(view, R.id.shortcut_label);
        ExtendedFloatingActionButton fab = findRequiredView(view, R.id.shortcut_manager_fab);
        ImageView paste = findRequiredView(view, R.id.shortcut_paste);
        ImageView selectorIcon = findRequiredView(view, R.id.shortcut_selector_icon);
        TextView selectorLabel = findRequiredView(view, R.id.shortcut_selector_label);
        TextView selectorTitle = findRequiredView(view, R.id.shortcut_selector_title);
        TextInputEditText url = findRequiredView(view, R.id.shortcut_url);
        LinearLayout urlSelector = findRequiredView(view, R.id.shortcut_url_selector);
        TextView textView8 = findRequiredView(view, R.id.textView8);
        TextView textView9 = findRequiredView(view, R.id.textView9);
        binding = new ShortcutManagerBinding((ConstraintLayout) view, radioApp, radioAppInfo, radioDefaultIcon,
                iconGroup, typeGroup, radioSecondIcon, radioWebsite, appSelector, iconViewOne, iconViewTwo,
                label, fab, paste, selectorIcon, selectorLabel, selectorTitle, url, urlSelector,
                textView8, textView9);
        // All three views share onClick.
        binding.extendedButton.setOnClickListener(this);
        binding.pasteButton.setOnClickListener(this);
        binding.appSelector.setOnClickListener(this);
        navController = NavHostFragment.R0(this);
        // The shortcut-type radio group gets its own listener, which is handed this fragment.
        binding.typeGroup.setOnCheckedChangeListener(
                new ShortcutCheckedChangeListener(this));
        return binding.root;
    }

    @Override
    public void t0(View view, Bundle savedInstanceState) {
        // The observer is set only when navController returns a current entry; with no entry, no
        // selection can reach this fragment through "key".
        b.s.e_2 entry = navController.d();
        if(entry != null) {
            b.q.r savedState = entry.b();
            // Reuse the live data stored under "key", creating it from the saved value when absent
            LiveData liveData = savedState.d.get("key");
            if (liveData == null) {
                // When the saved map already holds a value for the key, the new live data starts
                // with that value; otherwise it starts empty.
                if (savedState.b.containsKey("key")) {
                    liveData = new b.q.r.b_2<>(savedState, "key", savedState.b.get("key"));
                } else {
                    liveData = new b.q.r.b_2<>(savedState, "key");
                }
                ((Map) savedState.d).put("key", liveData);
            }
            v0 viewLifecycleOwner = this.a0_2;
            // The owner is read from a0_2 and must exist; with no view this throws, as the message
            // explains.
            if (viewLifecycleOwner == null) {
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            }
            // Every change to the value is handed to ShortcutAppChangeObserver, together with this
            // fragment.
            liveData.d(viewLifecycleOwner, new ShortcutAppChangeObserver(this));
        }
    }

    @Override
    public void a0() {
        O = true;
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        context = null;
    }

    @Override
    public void onClick(View view) {
        // The checks run in a fixed order: API level, premium flag, launcher pin support,
        // non-empty label, then a usable intent. The first check that fails shows its own message
        // and stops there.
        if(view == binding.extendedButton) {
            // requestPinShortcut and the ShortcutManager system service class exist only from API
            // 26 (O) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Pinning is offered only when the "is_premium" preference is true; otherwise a
                // dialog is shown with openPremium set to true.
                if(AppUtils.getBooleanPref("is_premium", false)) {
                    try {
                        android.content.pm.ShortcutManager shortcutManager =
                                context.getSystemService(android.content.pm.ShortcutManager.class);
                        if (shortcutManager.isRequestPinShortcutSupported()) {
                            // A null or empty label stops here with a toast; a label of spaces
                            // passes, since only isEmpty is tested.
                            if (binding.labelInput.getText() != null && !binding.labelInput.getText().toString().isEmpty()) {

                                Intent shortcutIntent = buildLaunchIntent();
                                // A null intent means the URL is invalid or no app is selected;
                                // the else branch picks its message by which radio is checked.
                                if (shortcutIntent != null) {

                                    // The app's own launcher icon is the fallback. It is kept when
                                    // the default icon is checked, and also for an app or app-info
                                    // shortcut with no selected app.
                                    Icon icon = Icon.createWithResource(context, R.drawable.ic_launcher);
                                    if (!binding.defaultIconRadio.isChecked()) {
                                        if (binding.websiteRadio.isChecked()) {
                                            icon = Icon.createWithResource(context, R.drawable.ic_shortcut_manager_web);
                                        } else {
                                            if (selectedApp != null) {
                                                Drawable drawable = selectedApp.icon;
                                                // The app drawable is drawn into a bitmap at its
                                                // intrinsic size, so a 192 by 192 drawable gives a
                                                // 192 by 192 ARGB_8888 bitmap. A drawable that
                                                // reports no intrinsic size (-1) makes createBitmap
                                                // throw, which lands in the catch below.
                                                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                                        drawable.getIntrinsicHeight(),
                                                        Bitmap.Config.ARGB_8888);
                                                Canvas canvas = new Canvas(bitmap);
                                                // The bounds are set to the full canvas so the
                                                // drawable fills the bitmap instead of drawing at
                                                // whatever bounds it had before.
                                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                                drawable.draw(canvas);
                                                icon = Icon.createWithBitmap(bitmap);
                                            }
                                        }
                                    }
                                    // The id is the current time in milliseconds as text, so each
                                    // request gets a fresh id; two requests in the same
                                    // millisecond would share one.
                                    ShortcutInfo pinShortcutInfo =
                                            new ShortcutInfo.Builder(context, System.currentTimeMillis() + "")
                                                    .setIntent(shortcutIntent)
                                                    .setIcon(icon)
                                                    .setShortLabel(binding.labelInput.getText().toString())
                                                    .build();
                                    Intent pinnedShortcutCallbackIntent =
                                            shortcutManager.createShortcutResultIntent(pinShortcutInfo);
                                    // The result intent is wrapped in a broadcast PendingIntent,
                                    // with request code 0 and no flags, and its sender is passed
                                    // as the callback for the pin request.
                                    PendingIntent successCallback =
                                            PendingIntent.getBroadcast(context, /* request code */ 0,
                                                    pinnedShortcutCallbackIntent, /* flags: */ 0);
                                    shortcutManager.requestPinShortcut(pinShortcutInfo,
                                            successCallback.getIntentSender());
                                    shortcutManager.createShortcutResultIntent(pinShortcutInfo);
                                } else {
                                    if (binding.websiteRadio.isChecked()) {
                                        // Both "HTTP" and "HTTPS" are passed as highlights, so
                                        // they are emphasized in the invalid-URL message.
                                        showDialog(G().getString(R.string.shortcut_invalid_url),
                                                G().getString(R.string.shortcut_invalid_url_msg), false,
                                                "HTTP", "HTTPS");
                                    } else {
                                        Toast.makeText(context.getApplicationContext(), "Please select an app", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(context.getApplicationContext(), "Please enter any label", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached when the launcher reports that it cannot pin shortcuts.
                            showDialog(G().getString(R.string.app_details_shortcut_sorry),
                                    G().getString(R.string.shortcut_unsupported_launcher_msg), false);
                        }
                    } catch (Exception e) {
                        // Any exception from the steps above, including the service lookup and
                        // bitmap creation, ends in this one dialog showing the exception message.
                        showDialog("Error occurred!", e.getMessage(), false);
                    }
                } else {
                    showDialog(G().getString(R.string.shortcut_premium), G().getString(R.string.shortcut_premium_msg),
                            true);
                }
            } else {
                // Below API 26 the message is shown with "Android 8.0 or higher" highlighted.
                showDialog(G().getString(R.string.shortcut_manager_unsupported_title),
                        G().getString(R.string.shortcut_manager_unsupported_msg), false, "Android 8.0 or higher");
            }
        } else if(view == binding.appSelector) {
            // Passes the shortcutManager destination and the action to app search, with no
            // arguments.
            AppUtils.navigateIfOnDestination(NavHostFragment.R0(this), R.id.shortcutManager,
                    R.id.action_shortcutManager_to_appSearch, null);
         } else if(view == binding.pasteButton) {
            try {
                // Only the first clip item is copied into the URL field. A missing or empty clip
                // leaves the field unchanged, and any exception is swallowed without a message.
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    if (clipData.getItemCount() >= 1) {
                        String link = clipData.getItemAt(0).getText().toString();
                        binding.urlInput.setText(link);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds an alert whose message has every highlights string emphasized by
     * AppUtils.highlightText, with one "OKAY" button. openPremium is passed on to the button's
     * click listener.
     */
    public final void showDialog(String title, String message, boolean openPremium, String... highlights) {
        b.b.c.g.a_2 builder = new b_2(context);
        builder.a.e = title;
        Spanned highlighted = AppUtils.highlightText(message, highlights);
        AlertController.b_2 params = builder.a;
        params.g = highlighted;
        params.h = "OKAY";
        params.i = new ShortcutDialogClickListener(this, openPremium);
        builder.h();
    }

    /**
     * Picks the intent from the type radios. Website comes first, then app info, and launching the
     * app is the fallback when neither is checked. It returns null for a URL that fails validation
     * or when no app is selected; for example, text with no scheme fails isValidUrl and gives
     * null.
     */
    public final Intent buildLaunchIntent() {
        Intent launchIntent = null;
        if (binding.websiteRadio.isChecked()) {
            if (binding.urlInput.getText() != null) {
                String link = binding.urlInput.getText().toString();
                if (URLUtil.isValidUrl(link)) {
                    launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                }
            }
        } else if (binding.appInfoRadio.isChecked()) {
            if (selectedApp != null) {
                launchIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The app is named through the "package:" scheme, so a package name p becomes the
                // data URI "package:p".
                launchIntent.setData(Uri.parse("package:" + selectedApp.packageName));
            }
        } else {
            if (selectedApp != null) {
                launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage(selectedApp.packageName);
                launchIntent.setAction(Intent.ACTION_VIEW);
            }
        }
        return launchIntent;
    }

    // Looks up a child view and fails with its resource name when the layout lacks it.
    private static <T extends View> T findRequiredView(View root, int id) {
        T child = root.findViewById(id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }
}
