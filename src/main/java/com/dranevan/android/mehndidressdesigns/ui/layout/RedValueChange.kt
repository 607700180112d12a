/*
 * Slider change handler that writes each new red position into the shared state.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.runtime.MutableState

internal class RedValueChange (
        private val red: MutableState<Float>,
    ) : (Float) -> Unit {
    override fun invoke(redS: Float) {
        red.value = redS
    }

}
