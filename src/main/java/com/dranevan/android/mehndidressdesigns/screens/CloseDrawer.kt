/*
 * Suspending wrapper that closes the given drawer, so it must run inside a coroutine.
 */
package com.dranevan.android.mehndidressdesigns.screens

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
