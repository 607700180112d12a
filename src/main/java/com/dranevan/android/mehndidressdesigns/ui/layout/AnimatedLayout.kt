/*
 * Shows caller content inside AnimatedVisibility, fading it in from 40% opacity and out to
 * transparent as visible changes.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun AnimatedLayout(visible: Boolean, composableContent: @Composable AnimatedVisibilityScope.() -> Unit){
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(initialAlpha = 0.4f),
        exit = fadeOut(animationSpec = tween(durationMillis = 2000),
            targetAlpha =  0.0f),
        content = composableContent,
    )
}
