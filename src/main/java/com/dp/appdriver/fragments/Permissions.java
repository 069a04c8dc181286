/*
 * Shows the permissions an app requests as a preference list, grouped into dangerous, normal and
 * unrecognized sections. onCreatePreferences reads the "permissions" string list from the fragment
 * arguments. It maps each name by substring match to an AppCategory that holds a title, a
 * description and an icon. For each non-empty group it then appends one header, plus a row and a
 * divider for each entry. onCreateView adds a banner whose unit id comes from the "unit_id"
 * argument, unless the "is_premium" preference is true. onResume, onPause and onDestroy then drive
 * that banner, and the Context stored in onAttach is used to build every row.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import app.util.AppUtils;

import app.ads.AdContainer;
import app.list.adapter.AppCategory;
import app.sort.CategoryNameComparator;

import com.dp.appdriver.R;
import com.dp.appdriver.views.MyPrefCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class Permissions extends PreferenceFragmentCompat {
    /**
     * Set in onAttach and cleared in onDestroyView. onCreatePreferences builds every header, row
     * and divider with it. That works because the preference library calls onCreatePreferences
     * from onCreate, which runs after onAttach.
     */
    public Context context;
    /**
     * Stays null for premium users and whenever no unit id is passed, so every lifecycle call on
     * it is guarded by a null check. onCreateView replaces it, destroying the earlier one first,
     * each time a view is built with a unit id.
     */
    public AdContainer adBanner;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The rows below are appended to the screen loaded here, so anything declared in
        // pref_permission appears above the permission sections.
        setPreferencesFromResource(R.xml.pref_permission, rootKey);

        // Without arguments the screen stays exactly as loaded from the XML resource.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Holds full permission names such as android.permission.CAMERA. Raw types are used
            // throughout, so each element is cast to String when it is read.
            ArrayList permissions = bundle.getStringArrayList("permissions");
            // These three buckets decide which section a permission lands in. They hold
            // AppCategory rows rather than raw names, so several permissions can map to a single
            // row.
            ArrayList dangerousList = new ArrayList(), permissionList = new ArrayList(), unknownList = new ArrayList();
            Iterator iterator = permissions.iterator();

            // Sort each requested permission into the dangerous, normal or unknown group
            while (iterator.hasNext()) {
                String permission = (String) iterator.next();

                // Branches are tried top to bottom with substring tests, so the first token found
                // wins. For example, android.permission.WRITE_CALENDAR matches CALENDAR, and
                // android.permission.ACCESS_FINE_LOCATION matches LOCATION.
                AppCategory appCategory = new AppCategory();
                if (permission.contains("CALENDAR")) {
                    appCategory.title = "Календарь";
                    appCategory.description = "Позволяет приложению считывать/записывать данные календаря";
                    appCategory.iconRes = R.drawable.ic_permissions_calendar;
                    // A new AppCategory is built on each pass, so this contains check relies on
                    // AppCategory.equals rather than identity. Whether a second calendar
                    // permission is merged into the existing row therefore depends on equals
                    // comparing the fields set above; continue then skips to the next name.
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("CAMERA")) {
                    appCategory.title = "Камера";
                    appCategory.description = "Позволяет приложению использовать камеру";
                    appCategory.iconRes = R.drawable.ic_permissions_camera;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("CONTACTS")) {
                    appCategory.title = "Контакты";
                    appCategory.description = "Позволяет приложению считывать / записывать данные контактов";
                    appCategory.iconRes = R.drawable.ic_permissions_contacts;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("GET_ACCOUNTS")) {
                    appCategory.title = "Get accounts";
                    appCategory.description = "Позволяет приложению получать доступ к учетным записям";
                    appCategory.iconRes = R.drawable.ic_permissions_accounts;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("LOCATION")) {
                    appCategory.title = "Местоположение";
                    appCategory.description = "Позволяет приложению получать доступ к данным о местоположении";
                    appCategory.iconRes = R.drawable.ic_permissions_location;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("RECORD_AUDIO")) {
                    appCategory.title = "Микрофон";
                    appCategory.description = "Позволяет приложению получить доступ к микрофону";
                    appCategory.iconRes = R.drawable.ic_permissions_microphone;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("READ_PHONE") || permission.contains("CALL_PHONE") || permission.contains("ANSWER_PHONE_CALLS") || permission.contains("PROCESS_OUTGOING_CALLS") || permission.contains("USE_SIP")) {
                    appCategory.title = "Телефон";
                    appCategory.description = "Позволяет приложению получать доступ к состоянию телефона, номеру телефона, номеронабирателю, приему вызова и т.д.";
                    appCategory.iconRes = R.drawable.ic_permissions_phone;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("CALL_LOG")) {
                    appCategory.title = "Call logs";
                    appCategory.description = "Позволяет приложению считывать/записывать журнал вызовов";
                    appCategory.iconRes = R.drawable.ic_permissions_calllog;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("BODY_SENSORS")) {
                    appCategory.title = "Датчики тела";
                    appCategory.description = "Позволяет приложению получать доступ к данным с датчиков";
                    appCategory.iconRes = R.drawable.ic_permissions_bodysensors;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("SMS") || permission.contains("RECEIVE_WAP_PUSH") || permission.contains("RECEIVE_MMS")) {
                    appCategory.title = "SMS";
                    appCategory.description = "Позволяет приложению читать, отправлять и получать sms-сообщения";
                    appCategory.iconRes = R.drawable.ic_permissions_sms;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("STORAGE")) {
                    appCategory.title = "Storage";
                    appCategory.description = "Позволяет приложению считывать/записывать данные в хранилище";
                    appCategory.iconRes = R.drawable.ic_permissions_storage;
                    if (dangerousList.contains(appCategory)) continue;
                    dangerousList.add(appCategory);
                } else if (permission.contains("NETWORK_STATE")) {
                    appCategory.title = "Состояние сети";
                    appCategory.description = "Позволяет приложению получать доступ к сетевой информации";
                    appCategory.iconRes = R.drawable.ic_permissions_networkstate;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("ACCESS_NOTIFICATION_POLICY")) {
                    appCategory.title = "Notification policy";
                    appCategory.description = "Позволяет приложению получать доступ к политике уведомлений";
                    appCategory.iconRes = R.drawable.ic_permissions_notificationpolicy;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("WIFI")) {
                    appCategory.title = "Wi-Fi";
                    appCategory.description = "Позволяет приложению получать доступ к информации о сети Wi-Fi и изменять состояние подключения Wi-Fi";
                    appCategory.iconRes = R.drawable.ic_permissions_wifi;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("BLUETOOTH")) {
                    appCategory.title = "Bluetooth";
                    appCategory.description = "Позволяет приложению обнаруживать, выполнять сопряжение и подключаться к устройствам Bluetooth";
                    appCategory.iconRes = R.drawable.ic_permissions_bluetooth;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("DISABLE_KEYGUARD")) {
                    appCategory.title = "Disable keyguard";
                    appCategory.description = "Позволяет приложению отключить защиту ключей";
                    appCategory.iconRes = R.drawable.ic_permissions_keyguard;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("PACKAGE")) {
                    appCategory.title = "Пакет";
                    appCategory.description = "Позволяет приложению получать доступ к информации о пакете";
                    appCategory.iconRes = R.drawable.ic_permissions_package;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("INSTALL_SHORTCUT")) {
                    appCategory.title = "Кратчайший путь";
                    appCategory.description = "Позволяет приложению создавать ярлык дома";
                    appCategory.iconRes = R.drawable.ic_permissions_shortcut;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("INTERNET")) {
                    appCategory.title = "Интернет";
                    appCategory.description = "Позволяет приложению использовать подключение к Интернету";
                    appCategory.iconRes = R.drawable.ic_permissions_internet;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("KILL_BACKGROUND_PROCESSES")) {
                    appCategory.title = "Убить фоновый процесс";
                    appCategory.description = "Позволяет приложению отключать фоновые процессы";
                    appCategory.iconRes = R.drawable.ic_permissions_kill_process;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("MODIFY_AUDIO_SETTINGS")) {
                    appCategory.title = "Изменяет настройки звука";
                    appCategory.description = "Позволяет приложению изменять настройки аудиопрофиля";
                    appCategory.iconRes = R.drawable.ic_permissions_audio;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("NFC")) {
                    appCategory.title = "NFC";
                    appCategory.description = "Позволяет приложению получать доступ к NFC";
                    appCategory.iconRes = R.drawable.ic_permissions_nfc;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("FOREGROUND_SERVICE")) {
                    appCategory.title = "Услуги основной системы";
                    appCategory.description = "Позволяет приложению запускать службу услуги основной системы";
                    appCategory.iconRes = R.drawable.ic_permissions_fservices;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("SYNC")) {
                    appCategory.title = "Настройки синхронизации";
                    appCategory.description = "Позволяет приложению считывать/записывать настройки синхронизации";
                    appCategory.iconRes = R.drawable.ic_permissions_sync;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("RECEIVE_BOOT_COMPLETED")) {
                    appCategory.title = "Приемник завершения загрузки";
                    appCategory.description = "Позволяет приложению получать события завершения загрузки";
                    appCategory.iconRes = R.drawable.ic_permissions_boot;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("REORDER_TASKS")) {
                    appCategory.title = "Изменить порядок выполнения задачи";
                    appCategory.description = "Позволяет приложению изменять порядок выполнения задачи";
                    appCategory.iconRes = R.drawable.ic_permissions_reorder;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("REQUEST_DELETE_PACKAGES")) {
                    appCategory.title = "Удалить пакет";
                    appCategory.description = "Позволяет приложению удалять приложение";
                    appCategory.iconRes = R.drawable.ic_permissions_uninstall;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
                    appCategory.title = "Ignore battery optimization";
                    appCategory.description = "Позволяет приложению игнорировать оптимизацию заряда батареи";
                    appCategory.iconRes = R.drawable.ic_permissions_battery;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("SET_ALARM")) {
                    appCategory.title = "Alarm";
                    appCategory.description = "Позволяет приложению устанавливать будильник";
                    appCategory.iconRes = R.drawable.ic_permissions_alarm;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("WALLPAPER")) {
                    appCategory.title = "Wallpaper";
                    appCategory.description = "Позволяет приложению устанавливать обои";
                    appCategory.iconRes = R.drawable.ic_permissions_wallpaper;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("FINGERPRINT")) {
                    appCategory.title = "Fingerprint";
                    appCategory.description = "Позволяет приложению использовать отпечаток пальца";
                    appCategory.iconRes = R.drawable.ic_permissions_fingerprint;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("VIBRATE")) {
                    appCategory.title = "Вибрация";
                    appCategory.description = "Позволяет приложению получить доступ к вибрации";
                    appCategory.iconRes = R.drawable.ic_permissions_vibrate;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else if (permission.contains("WAKE_LOCK")) {
                    appCategory.title = "Блокировка пробуждения";
                    appCategory.description = "Позволяет приложению получить доступ к блокировке пробуждения, чтобы поддерживать процессор активным";
                    appCategory.iconRes = R.drawable.ic_permissions_wakelock;
                    if (permissionList.contains(appCategory)) continue;
                    permissionList.add(appCategory);
                } else {
                    // Unrecognized names keep only the text after the last dot as their title. For
                    // x.permission.FOO, lastIndexOf returns 12 and substring(13) yields FOO.
                    int last = permission.lastIndexOf(".");
                    // A name with no dot gives -1 and is dropped, so it appears in no section at
                    // all.
                    if (last == -1) continue;
                    appCategory.title = permission.substring(last + 1);
                    appCategory.description = "Не удалось распознать это разрешение";
                    appCategory.iconRes = R.drawable.ic_permissions_unknown;
                    // Unknown rows are compared the same way. Two names sharing a last segment,
                    // such as a.FOO and b.FOO, yield equal titles, descriptions and icons, so
                    // whether one of them is dropped depends on AppCategory.equals.
                    if (unknownList.contains(appCategory)) continue;
                    unknownList.add(appCategory);
                }
            }

            // Sections are appended in a fixed order: dangerous, then normal, then unknown. Each
            // one is added only when its bucket is non-empty, so an empty bucket leaves no header
            // behind.
            PreferenceScreen screen = getPreferenceScreen();

            if (!dangerousList.isEmpty()) {
                // The header is added before its rows, which keeps it above them on screen. The
                // null AttributeSet means the category is built without XML attributes.
                PreferenceCategory category = new PreferenceCategory(context, null);
                category.setTitle("Опасные разрешения");
                screen.addPreference(category);
                // The order within a section comes from CategoryNameComparator. The bucket is
                // sorted in place just before its rows are created, so insertion order from the
                // loop is lost.
                Collections.sort(dangerousList, new CategoryNameComparator());
                Iterator iterator2 = dangerousList.iterator();
                while(iterator2.hasNext()) {
                    AppCategory ac = (AppCategory) iterator2.next();
                    // Each entry becomes a MyPrefCategory using the item_permission layout, filled
                    // with the title, description and drawable chosen in the loop.
                    Preference pref = new MyPrefCategory(context);
                    pref.setLayoutResource(R.layout.item_permission);
                    pref.setTitle(ac.title);
                    pref.setSummary(ac.description);
                    pref.setIcon(ac.iconRes);
                    screen.addPreference(pref);
                    // A divider category follows every row, including the last row of a section.
                    // These are the visible separators, because onViewCreated hides the list's own
                    // divider.
                    PreferenceCategory divider = new PreferenceCategory(context, null);
                    divider.setLayoutResource(R.layout.item_divider);
                    screen.addPreference(divider);
                }

            }

            // Built the same way as the dangerous section, but from the normal bucket and under
            // its own header.
            if (!permissionList.isEmpty()) {
                PreferenceCategory category = new PreferenceCategory(context, null);
                category.setTitle("Обычные разрешения");
                screen.addPreference(category);
                Collections.sort(permissionList, new CategoryNameComparator());
                Iterator iterator2 = permissionList.iterator();
                while(iterator2.hasNext()) {
                    AppCategory ac = (AppCategory) iterator2.next();
                    Preference pref = new MyPrefCategory(context);
                    pref.setLayoutResource(R.layout.item_permission);
                    pref.setTitle(ac.title);
                    pref.setSummary(ac.description);
                    pref.setIcon(ac.iconRes);
                    screen.addPreference(pref);
                    PreferenceCategory divider = new PreferenceCategory(context, null);
                    divider.setLayoutResource(R.layout.item_divider);
                    screen.addPreference(divider);
                }

            }

            // Built the same way again for the unknown bucket, whose rows all share the unknown
            // icon and the same description.
            if (!unknownList.isEmpty()) {
                PreferenceCategory category = new PreferenceCategory(context, null);
                category.setTitle("Неизвестные разрешения");
                screen.addPreference(category);
                Collections.sort(unknownList, new CategoryNameComparator());
                Iterator iterator2 = unknownList.iterator();
                while(iterator2.hasNext()) {
                    AppCategory ac = (AppCategory) iterator2.next();
                    Preference pref = new MyPrefCategory(context);
                    pref.setLayoutResource(R.layout.item_permission);
                    pref.setTitle(ac.title);
                    pref.setSummary(ac.description);
                    pref.setIcon(ac.iconRes);
                    screen.addPreference(pref);
                    PreferenceCategory divider = new PreferenceCategory(context, null);
                    divider.setLayoutResource(R.layout.item_divider);
                    screen.addPreference(divider);
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Premium users get the plain preference view with no banner, and no AdContainer is
        // created on this path.
        if (AppUtils.getBooleanPref("is_premium", false))
            return super.onCreateView(inflater, container, savedInstanceState);

        // The banner path casts the superclass view to LinearLayout, which throws
        // ClassCastException if the root is any other type. That same layout is handed to the
        // AdContainer as its container and is returned to the fragment.
        LinearLayout layout = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            // Only a non-null unit_id argument turns the banner on. Every other case falls through
            // to the final return.
            String unitId = bundle.getString("unit_id");
            if (unitId != null) {
                // A banner from an earlier view is released first. The inflater's context is used,
                // since onDestroyView clears context while the fragment stays attached.
                if (adBanner != null) adBanner.destroy();
                adBanner = new AdContainer(inflater.getContext());
                adBanner.container = layout;
                adBanner.adView.setAdUnitId(unitId);
                adBanner.loadAd();
                // The returned layout is the one given to the banner as its container, so the
                // banner and the preference list share one root view.
                return layout;
            }
        }

        // Without a unit id, a second view is built by the superclass and returned, and the one
        // cast above is not used.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // After this, context is null until the next onAttach. Any code that runs in between must
        // not build preferences from the field.
        super.onDestroyView();
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume to the banner whenever one exists; onPause below does the
        // same for pause.
        if (adBanner != null) adBanner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) adBanner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released with the fragment, not with its view. A banner made for one view
        // therefore lives until onCreateView replaces it or the fragment is destroyed.
        if (adBanner != null) adBanner.destroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for onCreatePreferences, which needs a Context to construct each Preference it
        // adds.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The built-in separator between list items is made transparent with zero height. This
        // leaves the item_divider entries added in onCreatePreferences as the only separators;
        // both settings are applied before the superclass call.
        setDivider(new ColorDrawable(Color.TRANSPARENT));
        setDividerHeight(0);
        super.onViewCreated(view, savedInstanceState);
    }
}
