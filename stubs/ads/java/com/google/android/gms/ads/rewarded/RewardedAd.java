// Stand-in for Google Mobile Ads (not served here; see README): there is no ad network, so no ad ever
// loads unless a test readies one.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private static boolean readyForTest;
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    /** For tests only: the next load succeeds. The app never calls this. */
    public static void makeReadyForTest() {
        readyForTest = true;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        // Either callback runs before load returns; the SDK loads asynchronously.
        if (readyForTest) {
            readyForTest = false;
            callback.onAdLoaded(new RewardedAd());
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

    /** The video is watched to its end at once: the reward is earned, then the ad closes. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward();
        if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
