/*
 * Builds the bottom navigation bar: each of four routes becomes an item inside a NavigationBar,
 * and every item gets the current destination plus the NavHostController. Reading the back stack
 * entry as Compose state recomposes the bar after each navigation, so items can track the active
 * screen.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dranevan.android.mehndidressdesigns.data.Measurement
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed
import com.dranevan.android.mehndidressdesigns.ui.item.BottomNavItemView

@Composable
fun BottomBar(navController: NavHostController) {
    // List order is the left-to-right item order.
    val screens = listOf(
        RouteSealed.Home,
        RouteSealed.ArchiveDesign,
        RouteSealed.SavedDesign,
        RouteSealed.OwnDesign
    )

    val navBackStackEntry = navController.currentBackStackEntryAsState().value
    // This is null while the back stack is empty, and the items then receive null.
    val currentDestination = navBackStackEntry?.destination

    Column {
        androidx.compose.material3.BottomAppBar(
            modifier = Modifier.height(Dp(Measurement.bottomBarHeight.toFloat()))
        ) {
            NavigationBar {
                screens.forEach { screen ->
                    BottomNavItemView(
                        screen,
                        currentDestination, navController
                    )
                }
            }
        }
    }
}
