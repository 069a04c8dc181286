/*
 * Lists installed apps and lets the user open one, or select several and share, back up or
 * uninstall them. allApps holds every loaded entry and visibleApps holds the subset the adapter
 * shows. selectedIndices stores positions in allApps, so the click and selection code maps between
 * the two lists with indexOf. Z builds the view and t0 wires it, then starts LoadAppsRunnable on
 * the single background thread that share tasks also use. A batch uninstall sets uninstalling,
 * which makes onClick ignore every button, and then goes through uninstallSelected, which asks to
 * delete the package at the head of selectedIndices and, once that list is empty, applies
 * pendingRemovals and shows a summary.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.a.e.h.c_2;
import b.n.b.m;

import c.c.b.d.i.d_2;

import app.actions.AppsDialogCloseListener;
import app.actions.UserAppsToggleListener;
import app.actions.AppsFragmentExtractListener;
import app.actions.AppsFragmentHolder;
import app.actions.AppsSortApplyClickListener;
import app.actions.AppsUninstallCallback;
import app.actions.LoadAppsRunnable;
import app.actions.SendAppsTask;
import app.actions.SystemAppsToggleListener;
import app.ads.AdContainer;
import app.binding.AppsFragmentBinding;
import app.binding.SheetExtractBinding;
import app.binding.AppsFilterSheetBinding;
import app.binding.SheetMessageBinding;
import app.list.adapter.ActivityItem;
import app.list.adapter.AppListAdapter;
import app.listeners.AppsClickListener;
import app.core.main.search.SearchCollapseRunnable;
import app.core.main.search.SearchExpandRunnable;
import app.core.main.search.SearchTextWatcher;

import com.dp.appdriver.R;
import com.dp.appdriver.views.BatchLayout;
import com.dp.appdriver.views.SearchView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import app.util.AppUtils;

public class AppsFragment extends m implements View.OnClickListener, AppsClickListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in S and cleared in b0. Dialogs, package lookups and the ad container all take it, so
     * those paths need it non-null.
     */
    public Context context;
    public AppsFragmentBinding binding;
    public AdContainer adManager;
    public AppListAdapter appsAdapter;
    public NavController navController;
    /**
     * One thread only, so LoadAppsRunnable and SendAppsTask jobs run in the order they are
     * submitted and never overlap.
     */
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so Runnables posted to it run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Entries the adapter displays. Positions passed to handleItemClick and kept in
     * selectedPosition index this list, not allApps.
     */
    public final ArrayList<ActivityItem> visibleApps = new ArrayList<>();
    /**
     * Every loaded entry. selectedIndices and pendingRemovals hold positions in this list, so
     * removing an entry shifts every later position by one.
     */
    public final ArrayList<ActivityItem> allApps = new ArrayList<>();
    /**
     * Positions in allApps of the selected entries, in click order until the uninstall button
     * sorts them. The batch bar counter shows its size.
     */
    public final ArrayList<Integer> selectedIndices = new ArrayList<>();
    /**
     * Names listed in the uninstall summary. They are cleared once the message text is built.
     */
    public final ArrayList<String> uninstalledNames = new ArrayList<>();
    /**
     * Positions in allApps of the uninstalled entries, in ascending order. They are removed from
     * the back, so no removal shifts an entry still to be removed.
     */
    public final ArrayList<Integer> pendingRemovals = new ArrayList<>();
    /**
     * Position in visibleApps of the entry last opened for details, or -1 for none. p0 uses it to
     * drop that entry if its package is gone.
     */
    public int selectedPosition = -1;
    /**
     * True while a batch uninstall runs, and onClick ignores every button then. uninstallSelected
     * resets it when its queue is empty, and loadApps resets it too.
     */
    public boolean uninstalling;
    /**
     * Wraps this fragment for the SearchTextWatcher set up in t0.
     */
    public final AppsFragmentHolder fragmentHolder = new AppsFragmentHolder(this);

    // ActivityResultLauncher для запуска Activity и обработки результатов
    public final b.a.e.c_2<Intent> folderPickerLauncher = A0(
            new c_2(), new AppsFragmentExtractListener(this));
    public final b.a.e.c_2<Intent> uninstallLauncher = A0(
            new c_2(), new AppsUninstallCallback(this));
    /**
     * A back press while apps are selected is used up to clear them, so the user leaves selection
     * mode before leaving the screen.
     */
    public final b.a.b_2 backPressedCallback = new b.a.b_2(true) {
        @Override
        public void a() {
            if (!selectedIndices.isEmpty())
                updateSelectionBar(true);
            else {
                a = false;
                B0().onBackPressed();
                // Enabled again for when the activity stays, e.g. behind the rate dialog.
                a = true;
            }
        }
    };

    @Override
    public void S(Context nContext) {
        super.S(nContext);
        context = nContext;
        // Перехват кнопки «Назад»
        B0().p_3.a(this, backPressedCallback);
    }


    /**
     * Handles one step of a batch uninstall. While selectedIndices is non-empty it only requests
     * removal of the package at its head, so that list must shrink between calls or the same
     * package is requested again. With nothing left, it deletes the pendingRemovals positions from
     * allApps and shows the summary.
     */
    public final void uninstallSelected() {
        if (!selectedIndices.isEmpty()) { // Запустить удаление следующего приложения
            ActivityItem item = allApps.get(selectedIndices.get(0));
            Intent intent = new Intent(Intent.ACTION_DELETE);
            // description holds the package name here. With EXTRA_RETURN_RESULT the system
            // uninstaller reports its outcome back to uninstallLauncher.
            intent.setData(Uri.parse("package:" + item.description));
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            uninstallLauncher.a(intent, null);
        } else { // Обновить список приложений и отобразить сообщение
            // Buttons respond again from here on.
            uninstalling = false;
            while (!pendingRemovals.isEmpty()) {
                int index = pendingRemovals.remove(pendingRemovals.size() - 1);
                allApps.remove(index);
            }

            // Отобразить сообщение об удалении
            d_2 dialog = new d_2(context);
            SheetMessageBinding dialogBinding = SheetMessageBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(dialogBinding.root);
            dialog.show();
            dialogBinding.title.setText(R.string.sheet_msg_uninstall_completed);
            if (uninstalledNames.isEmpty())
                dialogBinding.message.setText(R.string.sheet_msg_uninstall_completed_msg);
            else {
                // With names A and B, the text becomes the resource string followed by "A, B". The
                // separator is empty before the first name, so no comma leads. Both names go to
                // highlightText as the words to mark.
                StringBuilder text = new StringBuilder(G().getString(R.string.sheet_msg_uninstall_completed_msg_2));
                String[] words = new String[uninstalledNames.size()];
                String separator = "";
                for (int i = 0; i < uninstalledNames.size(); i++) {
                    words[i] = uninstalledNames.get(i);
                    text.append(separator).append(words[i]);
                    separator = ", ";
                }
                // Cleared so this batch's names do not appear in a later summary.
                uninstalledNames.clear();
                dialogBinding.message.setText(AppUtils.highlightText(text.toString(), words));
            }
            dialogBinding.closeButton.setOnClickListener(new AppsDialogCloseListener(dialog));
        }
    }

    /**
     * With clearAll it unselects every entry in selectedIndices, refreshes each one that is
     * visible, then hides the batch bar. Without it, it shows the bar with the current count, or
     * hides the bar when nothing is selected.
     */
    public final void updateSelectionBar(boolean clearAll) {
        if (clearAll) {
            while (!selectedIndices.isEmpty()) {
                // Draining from the front leaves selectedIndices empty, which is why the share
                // branch copies the list before calling this.
                int index = selectedIndices.remove(0);
                allApps.get(index).selected = false; // Сбросить выбор
                // The entry is found with indexOf. An entry filtered out of visibleApps is
                // unselected in allApps only, and no row is refreshed for it.
                int visibleIndex = visibleApps.indexOf(allApps.get(index));
                if (visibleIndex >= 0) {
                    visibleApps.get(visibleIndex).selected =
                            false; // Сбросить выбор в видимых приложениях для изменения вида элементов
                    appsAdapter.d(visibleIndex);
                }
            }
        } else { // Обновить количество выбранных приложений
            int count = selectedIndices.size();
            if (count != 0) {
                binding.batchLayout.setAnimatedVisibility(View.VISIBLE);
                // For example, 1 selected gives "App: 1" and 3 selected give "Apps: 3".
                String appText = count > 1 ? "Apps" : "App";
                String counterText = appText + ": " + count;
                binding.batchCounter.setText(counterText);
                return;
            }
        }

        // Reached with clearAll, or when the count is 0.
        binding.batchLayout.setAnimatedVisibility(View.GONE);
    }


    /**
     * Inflates fragment_apps and checks each required child in turn. id is set to each view's id
     * just before its lookup, so the exception names the first view that is missing. The views
     * found are stored in binding, which every other method reads.
     */
    @Override
    public View Z(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_apps, container, false);

        int id = R.id.apps_banner;
        RelativeLayout appsBanner = (RelativeLayout) rootView.findViewById(R.id.apps_banner);
        if (appsBanner != null) {
            id = R.id.batch_counter;
            TextView batchCounter = (TextView) rootView.findViewById(R.id.batch_counter);
            if (batchCounter != null) {
                id = R.id.batch_layout;
                BatchLayout batchLayout = (BatchLayout) rootView.findViewById(R.id.batch_layout);
                if (batchLayout != null) {
                    id = R.id.btn_batch_backup;
                    TextView btnBatchBackup = (TextView) rootView.findViewById(R.id.btn_batch_backup);
                    if (btnBatchBackup != null) {
                        id = R.id.btn_batch_share;
                        TextView btnBatchShare = (TextView) rootView.findViewById(R.id.btn_batch_share);
                        if (btnBatchShare != null) {
                            id = R.id.btn_batch_uninstall;
                            TextView btnBatchUninstall = (TextView) rootView.findViewById(R.id.btn_batch_uninstall);
                            if (btnBatchUninstall != null) {
                                id = R.id.btn_clear_batch;
                                ImageView btnClearBatch = (ImageView) rootView.findViewById(R.id.btn_clear_batch);
                                if (btnClearBatch != null) {
                                    id = R.id.btn_clear_search;
                                    ImageView btnClearSearch = (ImageView) rootView.findViewById(R.id.btn_clear_search);
                                    if (btnClearSearch != null) {
                                        id = R.id.btn_filter;
                                        ImageView btnFilter = (ImageView) rootView.findViewById(R.id.btn_filter);
                                        if (btnFilter != null) {
                                            id = R.id.empty_view;
                                            Group emptyView = (Group) rootView.findViewById(R.id.empty_view);
                                            if (emptyView != null) {
                                                id = R.id.imageView7;
                                                ImageView emptyImage = (ImageView) rootView.findViewById(R.id.imageView7);
                                                if (emptyImage != null) {
                                                    id = R.id.linearLayout;
                                                    LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout);
                                                    if (linearLayout != null) {
                                                        id = R.id.recycler_view;
                                                        ShimmerRecyclerViewX recyclerView = (ShimmerRecyclerViewX) rootView.findViewById(R.id.recycler_view);
                                                        if (recyclerView != null) {
                                                            id = R.id.search_view;
                                                            SearchView searchView = (SearchView) rootView.findViewById(R.id.search_view);
                                                            if (searchView != null) {
                                                                id = R.id.textView;
                                                                TextView emptyText = (TextView) rootView.findViewById(R.id.textView);
                                                                if (emptyText != null) {
                                                                    binding = new AppsFragmentBinding((ConstraintLayout) rootView,
                                                                            appsBanner, batchCounter, batchLayout, btnBatchBackup,
                                                                            btnBatchShare, btnBatchUninstall, btnClearBatch,
                                                                            btnClearSearch, btnFilter, emptyView, emptyImage,
                                                                            linearLayout, recyclerView, searchView, emptyText);
                                                                    return rootView;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Обработчик нажатий на элементы списка приложений
     *
     * @param type  тип клика
     * @param index позиция приложения в списке
     **/
    public void handleItemClick(String type, int index) {
        // Icon taps, long presses, and plain taps while a selection exists all toggle selection.
        // Any other tap opens details. For example, a first long press starts selection mode, and
        // after that plain taps keep toggling until the selection is empty.
        if (type.equals("icon") || type.equals("item_long") ||
                (type.equals("item") && selectedIndices.size() > 0)) {
            ActivityItem item = visibleApps.get(index);
            // index is a position in visibleApps, while the selection is kept by allApps position,
            // found here with indexOf.
            int listIndex = allApps.indexOf(item);

            if (item.selected) {
                item.selected = false;

                if (listIndex != -1)
                    allApps.get(listIndex).selected = false;

                // The cast makes remove match the value instead of treating listIndex as a
                // position to remove.
                selectedIndices.remove((Integer) listIndex);
            } else {
                item.selected = true;

                if (listIndex != -1)
                    allApps.get(listIndex).selected = true;

                selectedIndices.add(listIndex);
            }

            appsAdapter.a.c(index, 1, null);
            updateSelectionBar(false);
        } else { // Открыть информацию о приложении
            // Remembered so that p0 can check whether this package is still installed afterwards.
            selectedPosition = index;
            Bundle arguments = new Bundle();
            arguments.putString("root", "appInfo");
            // The details screen receives the package name under the appInfo key.
            arguments.putString("appInfo", visibleApps.get(index).description);
            AppUtils.navigateIfOnDestination(navController, R.id.appsFragment,
                    R.id.action_appsFragment_to_secondaryActivity, arguments);
        }
    }

    @Override
    public void onClick(View item) {
        // While a batch uninstall runs every click is ignored, so the selection and lists cannot
        // change under it.
        if (!uninstalling) {
            if (item == binding.btnClearSearch) {
                // The tag picks the action. "search" expands the search view; any other tag
                // collapses it when it has text.
                if (item.getTag().equals("search")) {
                    binding.searchView.post(new SearchExpandRunnable(binding.searchView));
                } else {
                    if (binding.searchView.getText() != null) {
                        binding.searchView.post(new SearchCollapseRunnable(binding.searchView));
                    }
                }
            } else if (item == binding.btnFilter) { // Показать меню фильтра
                // Opening the filter sheet drops any selection and hides the batch bar.
                updateSelectionBar(true);
                d_2 dialog = new d_2(context);
                View sheetView = LayoutInflater.from(context)
                        .inflate(R.layout.sheet_apps_filter, null, false);
                // Same lookup pattern as in Z: id follows the view being looked up, so the
                // exception names the first one missing.
                int id = R.id.btn_done;
                MaterialButton btnDone = (MaterialButton) sheetView.findViewById(R.id.btn_done);
                if (btnDone != null) {
                    id = R.id.btn_system_apps;
                    LinearLayout btnSystemApps = (LinearLayout) sheetView.findViewById(R.id.btn_system_apps);
                    if (btnSystemApps != null) {
                        id = R.id.btn_user_apps;
                        LinearLayout btnUserApps = (LinearLayout) sheetView.findViewById(R.id.btn_user_apps);
                        if (btnUserApps != null) {
                            id = R.id.radio_date;
                            MaterialRadioButton radioDate = (MaterialRadioButton) sheetView.findViewById(R.id.radio_date);
                            if (radioDate != null) {
                                id = R.id.radio_group;
                                RadioGroup radioGroup = (RadioGroup) sheetView.findViewById(R.id.radio_group);
                                if (radioGroup != null) {
                                    id = R.id.radio_name;
                                    MaterialRadioButton radioName = (MaterialRadioButton) sheetView.findViewById(R.id.radio_name);
                                    if (radioName != null) {
                                        id = R.id.radio_size;
                                        MaterialRadioButton radioSize = (MaterialRadioButton) sheetView.findViewById(R.id.radio_size);
                                        if (radioSize != null) {
                                            id = R.id.system_switch;
                                            MaterialCheckBox systemSwitch = (MaterialCheckBox) sheetView.findViewById(R.id.system_switch);
                                            if (systemSwitch != null) {
                                                id = R.id.user_switch;
                                                MaterialCheckBox userSwitch = (MaterialCheckBox) sheetView.findViewById(R.id.user_switch);
                                                if (userSwitch != null) {
                                                    LinearLayout sheetRoot = (LinearLayout) sheetView;
                                                    AppsFilterSheetBinding dialogBinding = new AppsFilterSheetBinding(sheetRoot,
                                                            btnDone, btnSystemApps, btnUserApps, radioDate, radioGroup,
                                                            radioName, radioSize, systemSwitch, userSwitch);
                                                    dialog.setContentView(sheetRoot);
                                                    dialog.show();
                                                    // When unset, system_apps defaults to off and
                                                    // user_apps to on.
                                                    systemSwitch.setChecked(AppUtils.getBooleanPref("system_apps", false));
                                                    userSwitch.setChecked(AppUtils.getBooleanPref("user_apps", true));
                                                    // sort_by is used as a child index, so the order of
                                                    // the radio buttons in the group must match the
                                                    // stored values. For example, sort_by 0 checks the
                                                    // first child.
                                                    View selectedRadio = radioGroup.getChildAt(AppUtils.getIntPref("sort_by", 0));
                                                    radioGroup.check(selectedRadio.getId());
                                                    // Reading the choices back and applying them is left
                                                    // to AppsSortApplyClickListener, which receives the
                                                    // sheet binding and the dialog.
                                                    btnDone.setOnClickListener(
                                                            new AppsSortApplyClickListener(this, dialogBinding, dialog));
                                                    btnSystemApps.setOnClickListener(new SystemAppsToggleListener(dialogBinding));
                                                    btnUserApps.setOnClickListener(new UserAppsToggleListener(dialogBinding));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(sheetView.getResources().getResourceName(id)));
            } else if (item == binding.btnClearBatch) { // Снять выбор
                updateSelectionBar(true);
            } else if (item == binding.btnBatchShare) { // Поделиться выбранными приложениями
                // Copied first because updateSelectionBar(true) empties selectedIndices, and the
                // task reads its list later on the background thread.
                ArrayList<Integer> selectedAppsList = new ArrayList<>(selectedIndices);
                updateSelectionBar(true);
                backgroundExecutor.execute(new SendAppsTask(this, selectedAppsList));
            } else if (item == binding.btnBatchBackup) { // Создать резервные копии выбранных приложений
                // Unlike share, this branch leaves the selection in place.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                folderPickerLauncher.a(intent, null);
            } else if (item == binding.btnBatchUninstall) { // Удалить приложения
                uninstalling = true;
                // Sorting makes the queue go through allApps in ascending order, so apps are
                // uninstalled in list order.
                Collections.sort(selectedIndices);
                uninstallSelected();
            }
        }
    }

    @Override
    public void j0() {
        O = true;

        // The banner exists only for non-premium users, hence the null check.
        if (adManager != null)
            adManager.pause();
    }

    @Override
    public void p0() {
        O = true;

        // If a details screen was opened, check that its package still exists. getPackageInfo
        // throws NameNotFoundException once the package is gone.
        if (selectedPosition != -1) {
            // If the list is now shorter than the remembered position, the entry cannot be found,
            // so the position is just forgotten.
            if (visibleApps.size() > selectedPosition) {
                String packageName = visibleApps.get(selectedPosition).description;
                boolean installed = true;
                try {
                    context.getPackageManager().getPackageInfo(packageName,
                            PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }

                if (!installed) { // Удалить приложение из списка, если оно не установлено
                    // The entry is removed from both lists. When the app is still installed,
                    // selectedPosition stays set, so the check repeats on later calls.
                    ActivityItem item = visibleApps.remove(selectedPosition);
                    allApps.remove(item);
                    appsAdapter.a.d(selectedPosition, 1);
                    selectedPosition = -1;
                }
            } else
                selectedPosition = -1;
        }

        if (adManager != null)
            adManager.resume();
    }

    @Override
    public void t0(View view, Bundle savedInstanceState) {
        // Every button goes through onClick, which tells them apart by identity.
        binding.btnClearSearch.setOnClickListener(this);
        binding.btnFilter.setOnClickListener(this);
        binding.btnClearBatch.setOnClickListener(this);
        binding.btnBatchShare.setOnClickListener(this);
        binding.btnBatchBackup.setOnClickListener(this);
        binding.btnBatchUninstall.setOnClickListener(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over visibleApps and reports clicks back to this fragment.
        appsAdapter = new AppListAdapter(visibleApps, this);
        binding.recyclerView.setAdapter(appsAdapter);

        navController = NavHostFragment.R0(this);

        // The search view starts collapsed whenever it holds text.
        if (binding.searchView.getText() != null)
            binding.searchView.post(new SearchCollapseRunnable(binding.searchView));

        binding.searchView.addTextChangedListener(new SearchTextWatcher(binding.searchView, fragmentHolder));

        loadApps(); // Загрузить список приложений в фоновом режиме

        // Ads load only when is_premium is false or unset. Otherwise adManager stays null, which
        // j0, p0 and a0 all check.
        if (!AppUtils.getBooleanPref("is_premium", false)) {
            AdContainer ad = new AdContainer(context);
            ad.container = binding.appsBanner;
            ad.adView.setAdUnitId(getUnitId());
            ad.loadAd();
            adManager = ad;
        }
    }

    /**
     * Implemented in native code. Its string is used only as the banner's ad unit id.
     */
    public final native String getUnitId();

    public final void loadApps() {
        // Puts the screen into its loading state before the load starts, with the empty view
        // hidden and search disabled.
        binding.emptyView.setVisibility(View.GONE);
        binding.searchView.setEnabled(false);
        uninstalling = false;
        binding.recyclerView.s0();
        // Uses the same single thread as share tasks, so a load queued after a share waits for
        // that share to finish.
        backgroundExecutor.execute(new LoadAppsRunnable(this));
    }

    /**
     * Turns an extract dialog into its failure state: the progress bar is hidden, and the title,
     * message and button text are changed.
     */
    public final void showExtractFailed(SheetExtractBinding dialogBinding) {
        dialogBinding.closeButton.setText(G().getString(R.string.common_close));
        dialogBinding.progress.setVisibility(View.GONE);
        dialogBinding.title.setText(G().getString(R.string.sheet_extract_failed));
        dialogBinding.message.setText(G().getString(R.string.sheet_extract_failed_msg));
    }

    @Override
    public void b0() {
        O = true;
        // context is null from here until S runs again.
        context = null;
    }

    @Override
    public void a0() {
        O = true;
        // Detaches the adapter: its items are cleared, it is marked viewDestroyed, and it loses
        // its click listener, so it holds no entries and no link back to this fragment.
        if (appsAdapter != null) {
            appsAdapter.items.clear();
            appsAdapter.viewDestroyed = true;
            appsAdapter.listener = null;
        }
        // The banner is destroyed along with the view.
        if (adManager != null)
            adManager.destroy();
        // binding and appsAdapter stay null until Z and t0 set them again.
        appsAdapter = null;
        binding = null;
    }
}
