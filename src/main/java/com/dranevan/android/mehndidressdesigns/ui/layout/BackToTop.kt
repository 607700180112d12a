/*
 * Renders a full-width "Back To Top" text button that fades in from 40% opacity and fades out to
 * transparent over two seconds as visibility changes. The caller supplies the click action.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BackToTop(onClick: () -> Unit, visibility: Boolean){
    AnimatedVisibility(
        visible = visibility,
        enter = fadeIn(initialAlpha = 0.4f),
        exit = fadeOut(animationSpec = tween(durationMillis = 2000),
            targetAlpha =  0.0f),
    ) {
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick) {
            // The label is a fixed literal, not a string resource.
            androidx.compose.material3.Text(text = "Back To Top")
        }
    }
}
