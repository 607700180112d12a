package com.dranevan.android.mehndidressdesigns.screens

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

// Clears the back stack up to the graph's start destination and avoids duplicate top entries.
internal fun NavOptionsBuilder.popUpToStart(navController: NavHostController) {
    // The nested start destination is used, so popping never removes the graph itself.
    val startDestinationId = navController.graph.findStartDestination().id
    popUpTo(startDestinationId)
    // Reselecting the current item reuses the top entry rather than stacking a copy.
    launchSingleTop = true
}
