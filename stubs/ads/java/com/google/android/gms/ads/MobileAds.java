// Stand-in for Google Mobile Ads (not served here; see README): there is no ad network, so no ad ever
// loads unless a test readies one.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
