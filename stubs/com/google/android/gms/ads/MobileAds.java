/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK): start-up call only.
 * There is no ad service to connect to, so it does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
