/*
 * Small shared placeholders for lists and images: a bold no-design message, a progress bar that
 * spans the full width, and an error icon for an image that could not be loaded. The message and
 * the icon fill the width and centre their content.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dranevan.android.mehndidressdesigns.R
import com.dranevan.android.mehndidressdesigns.data.Messages

@Composable
fun NoDesignFound() {
    Box(modifier = Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
        // The text comes from Messages, so every list shows the same wording.
        Text(Messages.NO_DESIGN_FOUND, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun FullWidthLinearProgressIndicator() {
    // With no progress value given, the bar is indeterminate, and 8 dp of padding surrounds it.
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(8.dp))
}

/**
 * Shown in place of an image that failed to load.
 */
@Composable
fun ImageItemError() {
    Box(modifier = Modifier.fillMaxWidth().padding(4.dp), contentAlignment = Alignment.Center) {
        // The icon is fixed at 48 dp whatever the size of the slot, and it is labelled "Error" for
        // screen readers.
        Image(painterResource(R.drawable.ic_error), contentDescription = "Error", modifier = Modifier.size(48.dp))
    }
}
