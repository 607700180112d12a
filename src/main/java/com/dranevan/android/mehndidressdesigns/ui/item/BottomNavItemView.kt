/*
 * Draws one bottom navigation bar entry for a RouteSealed screen. It marks the entry selected when
 * the current destination matches the screen's route. Tapping it navigates to that route while
 * keeping the back stack short.
 */
package com.dranevan.android.mehndidressdesigns.ui.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed

@Composable
fun RowScope.BottomNavItemView(screen: RouteSealed, destination: NavDestination?, navController: NavHostController) {
  // hierarchy covers the destination and its parent graphs, so a match on a nested graph's route
  // also selects. A null destination gives false.
  val selected = destination?.hierarchy?.any { it.route == screen.route } == true
  NavigationBarItem(
    selected = selected,
    onClick = {
      navController.navigate(screen.route) {
        // Pops entries above the start destination, so switching tabs does not pile up back stack
        // entries.
        popUpTo(navController.graph.findStartDestination().id)
        // Reselecting the current tab reuses its entry instead of pushing a duplicate.
        launchSingleTop = true
      }
    },
    icon = {
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // If both a drawable and a vector icon are set, both are drawn, stacked.
        screen.drawbleIcon?.let {
          Icon(painter = painterResource(it), contentDescription = screen.title, modifier = Modifier.size(24.dp))
        }
        screen.icon?.let {
          Icon(imageVector = it, contentDescription = screen.title, modifier = Modifier.size(24.dp))
        }
        // Only the selected entry shows its title.
        if(selected)
          Text(text = screen.title, fontSize = 10.sp, textAlign = TextAlign.Center)
      }
    }
  )
}
