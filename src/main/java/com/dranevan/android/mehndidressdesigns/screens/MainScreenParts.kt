/*
 * Supplies the slot composables for the main screen's scaffold: drawer items, top bar, bottom bar,
 * floating button and content. Each slot is a thin function that forwards to a shared piece. The
 * top bar takes its title from the MutableState it is given. Its navigation icon opens the drawer,
 * one action shares the app, and the settings action only raises a flag that the caller owns and
 * watches. UtilsVar holds one title state at process level, outside any composition.
 */
package com.dranevan.android.mehndidressdesigns.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.dranevan.android.mehndidressdesigns.RouteComposeView
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed
import com.dranevan.android.mehndidressdesigns.ui.layout.BottomBar
import com.dranevan.android.mehndidressdesigns.utils.shareApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of MainScreen. Their icons are the shared lambdas of MainScreenSlots.

object UtilsVar {
    /**
     * The state lives in an object, so it outlasts any single composition, and composables that
     * read it recompose whenever it is set. It starts empty.
     */
    val mainScreenTopAppBarTitle = mutableStateOf("")
}

@Composable
internal fun ColumnScope.mainScreenDrawerItems(
    drawerItems: List<RouteSealed?>,
    currentDestination: NavDestination?,
    drawerScope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController
) {
    // The drawer is closed through the same drawerScope and drawerState that the top bar uses to
    // open it.
    DrawerContent(drawerItems, currentDestination, drawerScope, drawerState, navController)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun mainScreenTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    topAppBarTitle: MutableState<String>,
    drawerScope: CoroutineScope,
    drawerState: DrawerState,
    showSettingsDialog: MutableState<Boolean>,
    context: Context
) {
    // DrawerState.open is a suspend function, so the icon launches it on drawerScope instead of
    // calling it in the click handler. The settings action only sets showSettingsDialog, and
    // whoever holds that state shows the dialog.
    TopAppBar(
        title = { TopAppBarTitleText(topAppBarTitle) },
        navigationIcon = {
            IconButton(
                onClick = { drawerScope.launch { drawerState.open() } },
                content = MainScreenSlots.drawerIcon
            )
        },
        actions = {
            IconButton(onClick = { shareApp(context) }, content = MainScreenSlots.shareIcon)
            IconButton(
                onClick = { showSettingsDialog.value = true },
                content = MainScreenSlots.settingsIcon
            )
        },
        scrollBehavior = scrollBehavior
    )
}

@Composable
internal fun mainScreenBottomBar(navController: NavHostController) {
    // The bottom bar gets the same NavHostController as the content, so its selection follows the
    // route on screen.
    BottomBar(navController)
}

@Composable
internal fun mainScreenFloatingActionButton() {
    // This slot shows no floating action button.
    MainScreenSlots.noFloatingActionButton()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun mainScreenContent(
    paddingValues: PaddingValues,
    navController: NavHostController,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // The screens pad their tops only: the content ends above the bottom bar, so that the buttons
    // at their bottoms are not hidden behind it.
    Box(modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())) {
        // RouteComposeView gets the scroll behavior that the top bar also takes, so the routed
        // screens can tie their scrolling to the bar.
        RouteComposeView(navController, paddingValues, scrollBehavior)
    }
}
