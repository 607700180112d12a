/*
 * Slider change handler that writes each new blue position into the shared state.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.runtime.MutableState

internal class BlueValueChange (
    private val blue: MutableState<Float>,
) : (Float) -> Unit {
    override fun invoke(blueS: Float) {
        blue.value = blueS
    }

}
