/*
 * Slider change handler that writes each new green position into the shared state.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.runtime.MutableState

internal class GreenValueChange (
    private val green: MutableState<Float>,
) : (Float) -> Unit {
    override fun invoke(greenS: Float) {
        green.value = greenS
    }

}
