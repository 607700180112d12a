/*
 * Stores a negative label and draws it as a Material 3 Text whenever invoked.
 */
package com.dranevan.android.mehndidressdesigns

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Label of the dialog's negative TextButton.
class AdaptiveBannerNegativeText(private val negativeText: String) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        // The label is fixed at construction, so every recomposition shows the same text.
        Text(negativeText)
    }
}
