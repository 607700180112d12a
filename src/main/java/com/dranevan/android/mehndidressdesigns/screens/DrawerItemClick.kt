/*
 * Closes the drawer and navigates to the tapped item's route.
 */
package com.dranevan.android.mehndidressdesigns.screens

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun drawerItemClick(
    coroutineScope: CoroutineScope,
    screen: RouteSealed?,
    drawerState: DrawerState,
    navController: NavHostController
) {
    // Launched, so navigation goes ahead without waiting for the close animation.
    coroutineScope.launch {
        closeDrawer(drawerState)
    }
    // A null screen or route skips navigation, but the drawer still closes.
    screen?.route?.let { route ->
        navController.navigate(route) {
            popUpToStart(navController)
        }
    }
}
