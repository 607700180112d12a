/*
 * Shows the route's fullTitle as the label; a null route or title shows nothing.
 */
package com.dranevan.android.mehndidressdesigns.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed

@Composable
internal fun DrawerItemLabel(screen: RouteSealed?) {
    screen?.fullTitle?.let { Text(it) }
}
