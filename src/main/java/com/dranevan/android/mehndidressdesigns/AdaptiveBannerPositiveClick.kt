/*
 * Passes as a plain no-argument lambda; invoking it runs the wrapped callback.
 */
package com.dranevan.android.mehndidressdesigns

class AdaptiveBannerPositiveClick(private val onPositiveClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onPositiveClick()
    }
}
