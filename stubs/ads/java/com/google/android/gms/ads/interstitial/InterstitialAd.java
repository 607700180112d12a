// Stand-in for Google Mobile Ads (not served here; see README): there is no ad network, so no ad ever
// loads unless a test readies one.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static boolean readyForTest;
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    /** For tests only: the next load succeeds. The app never calls this. */
    public static void makeReadyForTest() {
        readyForTest = true;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Either callback runs before load returns, unlike the SDK, where loading is asynchronous.
        if (readyForTest) {
            readyForTest = false;
            callback.onAdLoaded(new InterstitialAd());
        } else {
            callback.onAdFailedToLoad(LoadAdError.NO_FILL);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    /** Shows and closes at once. */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
