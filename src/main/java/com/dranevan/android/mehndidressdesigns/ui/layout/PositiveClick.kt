/*
 * Click handler that passes the colour captured at construction to the OK callback.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.ui.graphics.Color

internal class PositiveClick (
    private val onPositiveClick: (Color) -> Unit,
    private val color: Color,
) : () -> Unit {
    override fun invoke() {
        onPositiveClick(color)
    }

}
