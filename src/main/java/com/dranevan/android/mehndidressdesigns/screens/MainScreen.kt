/*
 * Builds the app's root screen: a modal navigation drawer that wraps a Scaffold, whose top bar,
 * bottom bar, floating button and content come from the mainScreen helpers. One NavController is
 * shared by the drawer items, the bottom bar and the content, and its current back stack entry
 * sets the top bar title. That entry also resets the bar's collapse offset. One scroll behavior
 * links the Scaffold's nested scroll, the top bar and the content. Two boolean states chain the
 * settings dialog into the earn-points dialog, which loads and shows a rewarded ad.
 */
package com.dranevan.android.mehndidressdesigns.screens

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dranevan.android.mehndidressdesigns.R
import com.dranevan.android.mehndidressdesigns.data.Measurement
import com.dranevan.android.mehndidressdesigns.loadRewardedAd
import com.dranevan.android.mehndidressdesigns.showRewardedAd
import com.dranevan.android.mehndidressdesigns.EarnPointsDialog
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed
import com.dranevan.android.mehndidressdesigns.ui.layout.SettingsDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen() {
    val context = LocalContext.current
    val navController = rememberNavController()
    // Reading this delegated state makes MainScreen recompose whenever the back stack entry
    // changes, which refreshes the title and the drawer selection.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val drawerScope = rememberCoroutineScope()
    // Reflection over RouteSealed's nested classes; any child that is not an object becomes null
    // through the safe cast and stays in the list. Because sortedBy treats a null key as smallest,
    // those nulls sort ahead of the routes ordered by sl.
    val list = RouteSealed::class.nestedClasses.map { sealedChild ->
        sealedChild.objectInstance as? RouteSealed
    }.sortedBy {
        it?.sl
    }
    // rememberSaveable keeps whatever UtilsVar.mainScreenTopAppBarTitle returns across
    // recompositions, and the when below overwrites its value on every pass.
    val topAppBarTitle = rememberSaveable {
        UtilsVar.mainScreenTopAppBarTitle
    }
    // For example, being on SavedDesign's route shows its fullTitle, while a null destination or
    // any other route shows the app name.
    topAppBarTitle.value = when (currentDestination?.route) {
        RouteSealed.SavedDesign.route -> {
            RouteSealed.SavedDesign.fullTitle
        }

        RouteSealed.OwnDesign.route -> {
            RouteSealed.OwnDesign.fullTitle
        }

        else -> {
            stringResource(R.string.app_name)
        }
    }
    // With this behavior the top bar collapses while content scrolls up and comes back as soon as
    // it scrolls down.
    val scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // Reset the appbar to be fully visible when navigating
    // Keyed on the route, so the top bar is shown fully again only after a route change.
    LaunchedEffect(currentDestination?.route) {
        // An offset of zero means fully expanded.
        scrollBehavior.state.heightOffset = 0f
    }
    ///Dialogs
    val showSettingsDialog = remember {
        mutableStateOf(
            false
        )
    }
    val showEarnPointsDialog = remember {
        mutableStateOf(
            false
        )
    }
    if (showSettingsDialog.value) {
        // Only the negative button goes further: it starts loading a rewarded ad, closes this
        // dialog and opens the earn-points dialog. The other buttons just close it.
        SettingsDialog(context, onDismiss = {
            showSettingsDialog.value = false
        }, onPositiveClick = {
            showSettingsDialog.value = false
        }, onCancelClick = {
            showSettingsDialog.value = false
        }, onNegativeClick = {
            loadRewardedAd(context)
            showSettingsDialog.value = false
            showEarnPointsDialog.value = true
        }, positiveText = "OK", cancelText = "CANCEL", negativeText = "Earn Points", title = "Settings")
    }
    if (showEarnPointsDialog.value) {
        // The positive button closes the dialog, then calls loadRewardedAd and showRewardedAd one
        // right after the other.
        EarnPointsDialog(context, onDismiss = {
            showEarnPointsDialog.value = false
        }, onPositiveClick = {
            showEarnPointsDialog.value = false
            loadRewardedAd(context)
            showRewardedAd(context)

        }, onCancelClick = {
            showEarnPointsDialog.value = false
        }, positiveText = "VIEW REWARD VIDEO", title = "Please Support Us", subTitle = "View Reward Video And get points. Points help you view More Designs for free")
    }
    ///Dialogs
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(
                modifier = Modifier
                    .requiredWidth(Measurement.drawerWidth.dp)
                    .fillMaxHeight(),
            ) {
                // The drawer gets the sorted route list, which may hold nulls, together with the
                // current destination, scope, drawer state and controller.
                mainScreenDrawerItems(list, currentDestination, drawerScope, drawerState, navController)
            }
        },
        drawerState = drawerState
    ) {
        // The nestedScroll modifier passes scroll events from the content to scrollBehavior, which
        // drives the top bar's collapse.
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                mainScreenTopBar(
                    scrollBehavior,
                    topAppBarTitle,
                    drawerScope,
                    drawerState,
                    showSettingsDialog,
                    context
                )
            },
            bottomBar = {
                mainScreenBottomBar(
                    navController
                )
            },
            floatingActionButton = {
                mainScreenFloatingActionButton()
            },
            content = { it ->
                mainScreenContent(it, navController, scrollBehavior)
            }
        )
    }

}
