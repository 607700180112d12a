/*
 * Loads, holds and shows Google Mobile Ads interstitial and rewarded ads, and draws banner ads and
 * ad-related dialogs in Compose. Each full-screen format keeps one preloaded ad in a private
 * top-level variable: the load function fills it on success and attaches full-screen callbacks,
 * the show function acts only when it is non-null, and the shown callback starts the next load so
 * another ad is queued. A load must have finished before a show call does anything; otherwise show
 * only logs. Showing either format writes to Pref to turn off the support-us dialog, and an earned
 * reward also adds points. The composables build AdView instances inside AndroidView, or wrap
 * dialog content in a Dialog with a rounded Card.
 */
package com.dranevan.android.mehndidressdesigns

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dranevan.android.mehndidressdesigns.utils.Pref
import com.dranevan.android.mehndidressdesigns.utils.findActivity

/**
 * Shared log tag for every ad message here; because it is a var, any code can change it.
 */
var TAG = "ADMOB"

/*
 * Interstitial Ad
 */

private var mInterstitialAd: InterstitialAd? = null
/**
 * Requests one interstitial for the unit ID in resources; the result arrives asynchronously, so a
 * showInterstitial call made before onAdLoaded finds null and does nothing.
 */
fun loadInterstitial(context: Context) {
    val adRequest = AdRequest.Builder().build()
    InterstitialAd.load(
        context, context.getString(R.string.ad_id_interstitial),
        adRequest,
        object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Clearing on failure means showInterstitial sees no ad until a later load
                // succeeds.
                mInterstitialAd = null
                Log.d(TAG, adError.message)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                // Callbacks are attached only once the ad exists, because the safe call in
                // addInterstitialCallbacks attaches nothing to a null ad.
                addInterstitialCallbacks(context)
                Log.d(TAG, "Ad was loaded.")
            }
        })
}

/**
 * Attaches callbacks to whatever ad is currently held, and keeps the context so the reload after
 * display can use it.
 */
fun addInterstitialCallbacks(context: Context) {
    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG, "Ad was dismissed.")
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d(TAG, "Ad failed to show.")
        }

        override fun onAdShowedFullScreenContent() {
            // An interstitial can be shown only once, so the field is cleared as soon as the ad is
            // on screen and a fresh load begins, leaving an ad ready for the next show call.
            mInterstitialAd = null
            Log.d(TAG, "Ad showed fullscreen content.")

            loadInterstitial(context)
        }
    }
}

fun showInterstitial(context: Context) {
    // Null means no load has finished since the last display, or the last load failed; the call
    // then only logs.
    if (mInterstitialAd != null) {

        // show needs an Activity, so the context must resolve to one through findActivity; a null
        // result throws at the non-null assertion.
        mInterstitialAd?.show(context.findActivity()!!)
        // The support-us flag is cleared when the show is requested, not when the ad closes.
        Pref.setBoolean(context, Pref.Key.showSupportUsDialog, false)
    } else {
        Log.d(TAG, "The interstitial ad wasn't ready yet.")
    }
}


/*
 * Reward Ad
 */

private var rewardedAd: RewardedAd? = null

/**
 * Follows the same pattern as loadInterstitial for the rewarded unit: on success the ad is stored
 * in rewardedAd and its callbacks are attached.
 */
fun loadRewardedAd(context: Context) {
    val adRequest = AdRequest.Builder().build()
    RewardedAd.load(context, context.getString(R.string.ad_id_rewarded), adRequest,
        object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.toString())
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.d(TAG, "Ad was loaded.")
                rewardedAd = ad

                addRewardedAdCallbacks(context)
            }
        })
}

fun addRewardedAdCallbacks(context: Context) {
    rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            Log.d(TAG, "Ad was clicked.")
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG, "Ad dismissed fullscreen content.")
            // Unlike the interstitial, the rewarded slot is cleared when the ad is dismissed or
            // fails to show, not when it is displayed.
            rewardedAd = null
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.e(TAG, "Ad failed to show fullscreen content.")
            rewardedAd = null
        }

        override fun onAdImpression() {
            Log.d(TAG, "Ad recorded an impression.")
        }

        override fun onAdShowedFullScreenContent() {
            Log.d(TAG, "Ad showed fullscreen content.")

            // The next rewarded ad starts loading as soon as the current one is on screen.
            loadRewardedAd(context)
        }
    }
}

fun showRewardedAd(context: Context) {
    if (rewardedAd != null) {
        // The lambda is the reward listener and runs only when the user earns the reward, so each
        // earned reward raises totalPoints by one increment and clears the support-us flag.
        rewardedAd?.show(context.findActivity()!!) {
            Log.e(TAG, "User earned the reward.")
            Pref.setIncrement(context, Pref.Key.totalPoints)
            Pref.setBoolean(context, Pref.Key.showSupportUsDialog, false)
        }
    } else {
        Log.d(TAG, "The rewarded ad wasn't ready yet.")
    }
}

@Composable
fun AdaptiveBanner(
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val applicationContext = LocalContext.current.applicationContext
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // AndroidView runs factory only once, so the banner size is fixed from the screen width at
        // first composition; on a 411dp-wide screen the anchored adaptive size is computed for
        // 411dp.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = {
                AdView(applicationContext).apply {
                    setAdSize(
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationContext, screenWidthDp)
                    )
                    // Inside apply, context is the AdView's own, which is the application context
                    // it was built with.
                    adUnitId = context.getString(R.string.ad_id_banner)
                    loadAd(AdRequest.Builder().build())
                }
            }
        )
    }
}

@Composable
fun CustomAd(context: Context, height: Int?, width: Int?) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp

    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = {
            AdView(context).apply {
                // A missing dimension falls back to the full screen size in dp. For example, width
                // 320 and height null on a 411 by 891dp screen give a 320 by 891 ad.
                setAdSize(
                    AdSize(width ?: screenWidthDp, height ?: screenHeightDp)
                )
                adUnitId = context.getString(R.string.ad_id_custom)
                loadAd(AdRequest.Builder().build())
            }
        }
    )
}

@Composable
fun AdaptiveBannerDialog(
    context: Context,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    onCancelClick: () -> Unit,
    positiveText: String = "YES",
    negativeText: String = "NO",
    cancelText: String = "CANCEL",
    title: String = ""
) {
    // A back press or an outside tap calls onDismiss, which is separate from the button callbacks.
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(12.dp)) {
            // Arguments are passed by position, so this order (title, context, then the cancel,
            // negative and positive handlers, then the three texts) must match the content
            // function's parameters.
            AdaptiveBannerDialogContent(
                title,
                context,
                onCancelClick,
                onNegativeClick,
                onPositiveClick,
                cancelText,
                negativeText,
                positiveText
            )
        }
    }
}

@Composable
fun SupportDialog(
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    onCancelClick: () -> Unit,
    positiveText: String = "YES",
    negativeText: String = "NO",
    cancelText: String = "CANCEL",
    title: String = ""
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(12.dp)) {
            // Same as above without a context; argument order again follows the content function's
            // parameter list.
            SupportDialogContent(
                title,
                onCancelClick,
                onNegativeClick,
                onPositiveClick,
                cancelText,
                negativeText,
                positiveText
            )
        }
    }
}

@Composable
fun EarnPointsDialog(
    context: Context,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onCancelClick: () -> Unit,
    positiveText: String = "YES",
    cancelText: String = "CANCEL",
    title: String = "",
    subTitle: String = ""
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(12.dp)) {
            // This dialog has no negative button; context and subTitle come first in the
            // positional list.
            EarnPointsDialogContent(
                context,
                subTitle,
                title,
                onCancelClick,
                onPositiveClick,
                cancelText,
                positiveText
            )
        }
    }
}
