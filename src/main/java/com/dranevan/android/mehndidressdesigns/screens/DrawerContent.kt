/*
 * Builds the navigation drawer's scrollable body: a header with the launcher icon, the app name
 * and a fixed version label, then one item for each route in drawerItems. Whether an item is
 * selected comes from the current destination's hierarchy. Each item's click goes to
 * drawerItemClick, which closes the drawer through coroutineScope and drawerState and navigates
 * with navController. Labels and icons come from DrawerItemLabel and DrawerItemIcon, so a null
 * route still gets an item, but with no label or icon.
 */
package com.dranevan.android.mehndidressdesigns.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import com.dranevan.android.mehndidressdesigns.R
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.DrawerContent(
    drawerItems: List<RouteSealed?>,
    currentDestination: NavDestination?,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController
) {
    // weight(1f, false) lets this column shrink to fit beside the other ColumnScope children
    // without forcing it to fill the space, and verticalScroll keeps items that overflow
    // reachable.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .weight(1f, false)
    ) {
        Column(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.primaryContainer
                )
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_launcher),
                contentDescription = "Logo",
                modifier = Modifier
                    .height(120.dp)
                    .fillMaxWidth()
            )
            Spacer(Modifier.fillMaxWidth().height(5.dp))
            Text(
                stringResource(R.string.app_name),
                fontWeight = FontWeight.Bold
            )
            Text("v 2.0.0")
        }
        Spacer(Modifier.height(20.dp))
        // An item is selected when any destination in the current hierarchy has the item's route,
        // so a nested destination also highlights its parent. A null screen compares against null
        // and so matches only destinations with no route. A null currentDestination selects no
        // item.
        drawerItems.forEach { screen ->
            val selected = currentDestination?.hierarchy?.any { it.route == screen?.route } == true
            NavigationDrawerItem(
                label = {
                    DrawerItemLabel(screen)
                },
                selected = selected,
                onClick = {
                    drawerItemClick(
                        coroutineScope,
                        screen,
                        drawerState,
                        navController
                    )
                },
                modifier = Modifier
                    .padding(NavigationDrawerItemDefaults.ItemPadding),
                icon = {
                    DrawerItemIcon(screen)
                }
            )
        }
    }
}
