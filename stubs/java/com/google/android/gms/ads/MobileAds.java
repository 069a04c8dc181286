/*
 * Stand-in for the Mobile Ads SDK's entry point. The ads stand-in serves no ads, so starting it
 * has nothing to do.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Starts nothing, unlike Mobile Ads' initialize.
     */
    public static void initialize(Context context) {
    }
}
