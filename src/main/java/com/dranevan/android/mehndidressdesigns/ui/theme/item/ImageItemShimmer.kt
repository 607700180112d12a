/*
 * Draws a full-width placeholder 150 dp high with 8 dp rounded corners, inset by padding on every
 * side, and passes enable on to shimmerBackground.
 */
package com.dranevan.android.mehndidressdesigns.ui.theme.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranevan.android.mehndidressdesigns.utils.shimmerBackground

/**
 * The place of an image while it loads.
 */
@Composable
fun ImageItemShimmer(padding: Dp, enable: Boolean) {
    // Padding comes before the size, so 150 dp is the box's own height and the padding adds to the
    // space it takes: with 8 dp of padding the box takes 166 dp.
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxWidth()
            .height(150.dp)
            .shimmerBackground(RoundedCornerShape(8.dp), enable)
    )
}
