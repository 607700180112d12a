// Stand-in for Google Mobile Ads (not served here; see README): there is no ad network, so no ad ever
// loads unless a test readies one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** What every load reports here: there is no ad network to fill the request. */
    public static final LoadAdError NO_FILL = new LoadAdError(3, "No ad network: no fill");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
