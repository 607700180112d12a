// Stand-in for Google Mobile Ads (not served here; see README): there is no ad network, so no ad ever
// loads unless a test readies one.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A standard 50dp banner across the given width. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height is fixed at 50 here, unlike the SDK, which picks it from the device and the
        // width.
        return new AdSize(width, 50);
    }
}
