/*
 * Shows the given cancel text as a plain Text inside a Row's scope.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CancelLabel(cancelText: String) {
    Text(cancelText)
}
