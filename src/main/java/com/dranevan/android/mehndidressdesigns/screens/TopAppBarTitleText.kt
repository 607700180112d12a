/*
 * Renders the shared title state on one line, ellipsizing overflow; reading value recomposes it
 * whenever the state changes.
 */
package com.dranevan.android.mehndidressdesigns.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun TopAppBarTitleText(topAppBarTitle: MutableState<String>) {
    Text(
        text = topAppBarTitle.value,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
