/*
 * Draws a 24dp icon for a route, from its drawable resource or its vector.
 */
package com.dranevan.android.mehndidressdesigns.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed

@Composable
internal fun DrawerItemIcon(screen: RouteSealed?) {
    // Both sources are checked independently, so a route with both draws two icons and a route
    // with neither draws nothing.
    screen?.drawbleIcon?.let {
        Icon(
            painter = painterResource(it),
            contentDescription = screen?.title,
            modifier = Modifier.size(24.dp)
        )
    }
    screen?.icon?.let {
        Icon(
            imageVector = it,
            contentDescription = screen?.title,
            modifier = Modifier.size(24.dp)
        )
    }
}
