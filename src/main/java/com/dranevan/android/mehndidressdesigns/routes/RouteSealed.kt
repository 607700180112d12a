/*
 * Defines the fixed set of navigation destinations. Each is a singleton that carries an order
 * number, a route string, a short and a long label, and one icon source.
 */
package com.dranevan.android.mehndidressdesigns.routes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector
import com.dranevan.android.mehndidressdesigns.R

/**
 * Every entry sets exactly one of icon and drawbleIcon and leaves the other null, so callers must
 * check which one to draw.
 */
sealed class RouteSealed(
    val sl :Int = 0,
    val route: String,
    val title: String,
    val fullTitle: String,
    val icon: ImageVector?,
    val drawbleIcon: Int?

) {
    object Home : RouteSealed(1,"home", "Home", "Home",Icons.Default.Home,null)
    object SavedDesign : RouteSealed(2, "savedDesign", "Saved", "Saved Design",null,R.drawable.ic_save)
    object OwnDesign : RouteSealed(3,"ownDesign", "Camera", "Own Design",null, R.drawable.ic_camera)

    object ArchiveDesign : RouteSealed(4,"archiveDesign", "More", "More Design",null,R.drawable.ic_archive)


}
