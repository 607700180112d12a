/*
 * Builds the app's navigation graph, pairing four route strings from RouteSealed with their screen
 * composables and opening on the Home route. Every screen gets the caller's padding and
 * top-app-bar scroll behavior.
 */
package com.dranevan.android.mehndidressdesigns

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dranevan.android.mehndidressdesigns.routes.RouteSealed
import com.dranevan.android.mehndidressdesigns.screens.camera_design.CameraDesignScreen
import com.dranevan.android.mehndidressdesigns.screens.home.HomeDesignScreen
import com.dranevan.android.mehndidressdesigns.screens.more.MoreDesignScreen
import com.dranevan.android.mehndidressdesigns.screens.saved_design.SavedDesignScreen

@Composable
fun RouteComposeView(
    navController: NavHostController,
    paddingValues: PaddingValues,
    scrollBehavior: TopAppBarScrollBehavior
) {

    // The start destination must match one of the routes registered below, or NavHost cannot build
    // its graph.
    NavHost(navController, startDestination = RouteSealed.Home.route) {

        composable(route = RouteSealed.Home.route) {
            HomeDesignScreen(paddingValues, scrollBehavior)
        }

        composable(route = RouteSealed.SavedDesign.route) {
            // Only this screen receives the controller, so it alone among these destinations can
            // trigger navigation itself.
            SavedDesignScreen(navController,paddingValues, scrollBehavior)
        }

        composable(route = RouteSealed.OwnDesign.route) {
            CameraDesignScreen(paddingValues, scrollBehavior)
        }

        composable(route = RouteSealed.ArchiveDesign.route) {
            MoreDesignScreen(paddingValues, scrollBehavior)
        }
    }
}
