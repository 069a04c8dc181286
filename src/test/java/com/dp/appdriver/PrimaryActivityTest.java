/*
 * Robolectric checks of PrimaryActivity's start. The splash pages must lead to the apps tab, and
 * the billing re-check must run only when prefs mark the user premium. Each test begins from fresh
 * prefs from Fixture. startPremium builds the activity with the premium flag set and drains the
 * re-check, so the asserts see its final pref writes.
 */
package com.dp.appdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.android.billingclient.api.Purchase;
import com.dp.appdriver.activities.PrimaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrimaryActivityTest {

    private SharedPreferences prefs;

    @Before
    public void freshPrefs() {
        prefs = Fixture.freshPrefs();
    }

    @After
    public void emptyStore() {
        // owned is static, so a purchase added in one test would otherwise still be there in the
        // next.
        c.a.a.a.d_2.owned.clear();
    }

    /** Starts as a premium user and lets the billing re-check run to its end. */
    private PrimaryActivity startPremium() throws Exception {
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        prefs.edit().putBoolean("is_premium", true).commit();
        PrimaryActivity activity = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
        c.a.a.a.d_2 client = (c.a.a.a.d_2) activity.billingClient.billingClient;
        // Idling first runs what setup posted. When q is non-null, the code blocks on an empty
        // task submitted to it and idles once more, so results posted back to the main looper are
        // handled before the test reads prefs.
        shadowOf(Looper.getMainLooper()).idle();
        if (client.q != null) {
            client.q.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void splashStepsThroughItsPagesToTheAppsTab() {
        PrimaryActivity activity = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.splash_title);
        TextView button = activity.findViewById(R.id.btn_next);
        assertEquals("Welcome to AppDriver", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_navigation_view).getVisibility());

        button.performClick();
        assertEquals("Powerful tools", title.getText().toString());
        button.performClick();
        assertEquals("Usage access", title.getText().toString());
        assertEquals("Get started", button.getText().toString());

        button.performClick();
        Fixture.idle();
        assertFalse(prefs.getBoolean("splash", true));
        // first_start_time must be within one second of the moment the last page was confirmed.
        assertTrue(Math.abs(System.currentTimeMillis() - prefs.getLong("first_start_time", 0)) < 1000);
        assertEquals(R.id.appsFragment, Fixture.nav(activity, R.id.primary_container).e().m);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_navigation_view).getVisibility());
    }

    @Test
    public void premiumStartClearsPremiumWhenTheStoreOwnsNothing() throws Exception {
        PrimaryActivity activity = startPremium();
        assertFalse(prefs.getBoolean("is_premium", true));
        assertEquals(3, ((c.a.a.a.d_2) activity.billingClient.billingClient).a);
    }

    @Test
    public void ownedPurchaseThatFailsTheSignatureCheckStillClearsPremium() throws Exception {
        // A purchase of app_driver_premium whose signature string will not verify. Premium is
        // still expected to be cleared.
        c.a.a.a.d_2.owned.add(new Purchase(
                "{\"productId\":\"app_driver_premium\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", "c2lnbmF0dXJl"));
        startPremium();
        assertFalse(prefs.getBoolean("is_premium", true));
    }

    @Test
    public void startWithoutPremiumOpensNoBillingConnection() {
        PrimaryActivity activity = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
        // With is_premium absent, billingClient stays null and the flag stays unset.
        assertNull(activity.billingClient);
        assertFalse(prefs.getBoolean("is_premium", false));
    }
}
