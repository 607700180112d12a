/*
 * Holds four icon slots as composable lambdas: three each draw one Material icon with a content
 * description, and one draws nothing. They are internal vars, so code in the same module can
 * reassign them.
 */
package com.dranevan.android.mehndidressdesigns.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas used by the main screen's app bar and drawer
object MainScreenSlots {
    /**
     * composableLambdaInstance wraps the block with a fixed integer key and tracking turned off,
     * and the cast gives back the plain composable function type.
     */
    internal var drawerIcon: @Composable () -> Unit = composableLambdaInstance( -1959092809, false, @Composable {
        Icon(Icons.Filled.Menu, contentDescription = "Drawer")
    }) as @Composable () -> Unit

    internal var shareIcon: @Composable () -> Unit = composableLambdaInstance( -1887615162, false, @Composable {
        Icon(Icons.Outlined.Share, contentDescription = "Share")
    }) as @Composable () -> Unit

    internal var settingsIcon: @Composable () -> Unit = composableLambdaInstance( 1400427503, false, @Composable {
        Icon(Icons.Outlined.Settings, contentDescription = "Settings")
    }) as @Composable () -> Unit

    /**
     * The body is empty, so using this as a slot renders no content.
     */
    internal var noFloatingActionButton: @Composable () -> Unit = composableLambdaInstance( -1611175759, false, @Composable {
    }) as @Composable () -> Unit
}
