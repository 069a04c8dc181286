/*
 * Hosts one secondary screen chosen by the intent's root extra. It builds the binding, passes the
 * toolbar to x().y, and points the navigation graph at the matching destination. When the extra is
 * present, it also registers a b_2 listener built around a NavigateUpFallbackListener and sets a
 * back icon. Its callbacks finish the activity, retheme it, tint the toolbar, or hand over to
 * PrimaryActivity with apply_pro. D() either rebuilds the task from a deep link to an outer
 * destination or defers to the controller, finishing the activity when neither handles the
 * request.
 */
package com.dp.appdriver.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.SecondaryActivityBinding;
import app.callbacks.AppDetailsHost;
import app.callbacks.SupportCallbacks;
import app.callbacks.ThemeListener;
import app.listeners.NavigateUpFallbackListener;
import app.util.AppUtils;

import b.b.c.h;
import b.i.b.n;
import b.s.i;
import b.s.j;
import b.s.k;
import b.s.k$a;

import com.dp.appdriver.R;

import java.util.ArrayDeque;

public class SecondaryActivity extends h implements AppDetailsHost, ThemeListener, SupportCallbacks {

    static {
        // Its screens call native methods too, and a widget broadcast can start it in a process
        // where PrimaryActivity never loaded the library.
        System.loadLibrary("native-lib");
    }

    public SecondaryActivityBinding binding;
    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in PrimaryActivity, the theme is set before super.onCreate so inflated views pick it
        // up.
        setTheme(AppUtils.getThemeResId());

        super.onCreate(savedInstanceState);

        //BIND VIEWS
        final View view = getLayoutInflater().inflate(R.layout.activity_secondary, null, false);
        // missingId tracks the view about to be checked, so the exception names the first missing
        // one: the container first, then the toolbar.
        int missingId = R.id.secondary_container;
        final FragmentContainerView containerView = view.findViewById(R.id.secondary_container);
        if (containerView != null) {
            missingId = R.id.toolbar;
            final Toolbar toolbarView = view.findViewById(R.id.toolbar);
            if (toolbarView != null) {
                final ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new SecondaryActivityBinding(root, containerView, toolbarView);
                setContentView(root);

                //SETUP UI
                x().y(binding.toolbar);

                final NavHostFragment host = (NavHostFragment) s().H(binding.fragmentContainer.getId());
                // Without a NavHostFragment nothing navigates and no listener or back icon is set,
                // but onCreate still returns normally.
                if (host != null) {

                    navController = host.S0();
                    final k graph = navController.g();

                    final String rootExtra = getIntent().getStringExtra("root");
                    // A missing root extra leaves the graph unchanged and skips the listener and
                    // back icon. An unknown value matches no case but still gets both.
                    if (rootExtra != null) {

                        //noinspection ConstantConditions
                        switch (rootExtra) {

                            case "appInfo":
                                graph.p(R.id.appDetailsFragment);
                                final Bundle args = new Bundle();
                                // The appInfo string is forwarded as the only argument; it is null
                                // when that extra is absent.
                                args.putString("appInfo", getIntent().getStringExtra("appInfo"));
                                navController.m(graph, args);
                                break;

                            case "shortcut_manager":
                                graph.p(R.id.shortcutManager);
                                navController.m(graph, null);
                                break;

                            case "resource_monitor":
                                graph.p(R.id.resourceMonitor);
                                navController.m(graph, null);
                                break;

                            case "app_usage":
                                graph.p(R.id.appUsageFragment);
                                navController.m(graph, null);
                                break;

                            case "memory_cleaner":
                                graph.p(R.id.memoryCleaner);
                                navController.m(graph, null);

                                // memory_cleaner is the only case that also recolors the toolbar
                                // and the status bar, both from attr_card_background.
                                binding.toolbar.setBackgroundColor(c.c.b.d.a_2.k(this, R.attr.attr_card_background, Color.GRAY));
                                getWindow().setStatusBarColor(c.c.b.d.a_2.k(this, R.attr.attr_card_background, Color.GRAY));
                                break;

                            case "premium":
                                graph.p(R.id.premium);
                                navController.m(graph, null);
                                break;

                            case "faq":
                                graph.p(R.id.FAQ);
                                navController.m(graph, null);
                                break;

                            case "about":
                                graph.p(R.id.about);
                                navController.m(graph, null);
                                break;

                            case "settings":
                                graph.p(R.id.settings);
                                navController.m(graph, null);
                                break;

                            case "support":
                                graph.p(R.id.support);
                                navController.m(graph, null);
                                break;

                            case "feedback":
                                graph.p(R.id.feedback);
                                navController.m(graph, null);
                                break;

                            case "other_apps":
                                graph.p(R.id.otherApps);
                                navController.m(graph, null);
                                break;

                        }

                        //APPBAR CONFIG
                        final b.s.v.c_2.b_2 configBuilder = new b.s.v.c_2.b_2();
                        final NavigateUpFallbackListener fallbackListener = new NavigateUpFallbackListener(this);
                        // The same fallback listener goes into the builder's b field and into the
                        // c_2 constructor, and the resulting b_2 is registered on the controller
                        // with this activity.
                        configBuilder.b = fallbackListener;
                        final b.s.v.c_2 configuration = new b.s.v.c_2(configBuilder.a, null, fallbackListener, null);
                        navController.a(new b.s.v.b_2(this, configuration));
                        // This is the only place in the class that sets the icon, so
                        // setToolbarColor may find none when the root extra was absent.
                        binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
                    }
                }
                return;
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCloseRequested() {
        // Closes the whole activity, not just the current destination.
        finish();
    }

    @Override
    public void refreshTheme() {
        // Night mode passes false to setLightStatusAndNavBars. The toolbar and status bar take the
        // background color, and the navigation bar takes the bottom-nav color.
        setTheme(AppUtils.getThemeResId());

        //APPLY NIGHT MODE
        final Window window = getWindow();
        AppUtils.setLightStatusAndNavBars(window, !AppUtils.getBooleanPref("night_mode", false));

        //APPLY COLORS
        final int bg = c.c.b.d.a_2.l(binding.root, R.attr.attr_background);
        final int bottomColor = c.c.b.d.a_2.l(binding.root, R.attr.attr_bottom_nav_background);

        //TOOLBAR/WINDOW COLOR
        binding.toolbar.setBackgroundColor(bg);
        window.setNavigationBarColor(bottomColor);
        window.setStatusBarColor(bg);
    }

    @Override
    public boolean D() {
        final NavController controller = navController;
        if (controller != null) {
            boolean handled;
            navigateUp:
            {
                if (controller.f() == 1) {
                    // Single destination on the back stack: find the first parent that does not
                    // start at the current destination and rebuild the task with a deep link to it
                    j destination = controller.e();
                    int destId;
                    k parent;
                    // Each pass records the current id and steps to the parent, repeating while
                    // the new parent's t equals the id just left. For example, with current id 5
                    // in parent P (t 5, id 7) in parent Q (t 9), 5 matches P.t and 7 differs from
                    // Q.t, so destination ends as Q. Reaching a null parent leaves the block with
                    // handled false.
                    do {
                        destId = destination.m;
                        parent = destination.l;
                        destination = parent;
                        handled = false;
                        if (destination == null) {
                            break navigateUp;
                        }
                    } while (parent.t == destId);

                    final Bundle args = new Bundle();
                    final Activity activity = controller.b_4;
                    // The original intent and its matched arguments go into args only when the
                    // host activity's intent carries a data URI.
                    if (activity != null && activity.getIntent() != null && controller.b_4.getIntent().getData() != null) {
                        args.putParcelable("android-support-nav:controller:deepLinkIntent", controller.b_4.getIntent());
                        final j.a_2 match = controller.d.i(new i(controller.b_4.getIntent()));
                        if (match != null) {
                            args.putAll(match.k.b(match.l));
                        }
                    }

                    final Context context = controller.a;
                    Intent intent;
                    // An Activity context yields an explicit intent for its own class; otherwise
                    // the package's launch intent is used, or an empty Intent when there is none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // NEW_TASK with CLEAR_TASK makes the started activity replace the existing
                    // task instead of stacking on top of it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    final k graph = controller.g();
                    final int parentId = destination.m;
                    if (graph != null) {
                        // Breadth-first search of the graph for the parent destination
                        final ArrayDeque<j> queue = new ArrayDeque<>();
                        queue.add(graph);
                        j found = null;
                        while (!queue.isEmpty() && found == null) {
                            final j node = queue.poll();
                            // The search stops at the first node whose m equals the target id;
                            // only k nodes have children to enqueue.
                            if (node.m == parentId) {
                                found = node;
                                continue;
                            }
                            if (node instanceof k) {
                                final k$a children = new k$a((k) node);
                                while (children.hasNext()) {
                                    queue.add((j) children.next());
                                }
                            }
                        }
                        // An id that is not in the graph is an error, not a silent fallback.
                        if (found == null) {
                            final String name = j.g(context, parentId);
                            throw new IllegalArgumentException("Navigation destination " + name
                                    + " cannot be found in the navigation graph " + graph);
                        }
                        intent.putExtra("android-support-nav:controller:deepLinkIds", found.c());
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                    // When the graph is null, the ids extra was never put, so this throws the
                    // setGraph message.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        if (graph == null) {
                            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                        }
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }

                    final n taskStack = new n(context);
                    taskStack.b(new Intent(intent));
                    // Every intent in the stack's k list gets the constructed intent as its
                    // deepLinkIntent extra before d() is called; the host activity is then
                    // finished and the request counts as handled.
                    for (int index = 0; index < taskStack.k.size(); index++) {
                        taskStack.k.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStack.d();
                    final Activity hostActivity = controller.b_4;
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                    handled = true;
                } else {
                    // The result of j() decides here, and false leads to the finish below.
                    handled = controller.j();
                }
            }
            if (handled) {
                return true;
            }
            finish();
        }

        return super.D();
    }

    @Override
    public void setToolbarColor(int color) {
        // The title and any navigation icon take the same color; a missing icon is skipped.
        binding.toolbar.setTitleTextColor(color);

        final Drawable navIcon = binding.toolbar.getNavigationIcon();
        if (navIcon != null) {
            navIcon.setTint(color);
        }
    }

    @Override
    public void restartWithPro() {
        // A running PrimaryActivity that receives this through onNewIntent relaunches itself; this
        // activity finishes either way.
        startActivity(new Intent(this, PrimaryActivity.class).setAction("apply_pro"));
        finish();
    }
}
