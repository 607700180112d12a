/*
 * Chooses the app's Material colour scheme from the theme index held by ThemeViewModel and wraps
 * content in MaterialTheme with it. setMainScreen puts the main screen inside that theme on a
 * ComposeView. The index is Compose state, so when it changes this function recomposes with the
 * other scheme.
 */
package com.dranevan.android.mehndidressdesigns.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dranevan.android.mehndidressdesigns.R
import com.dranevan.android.mehndidressdesigns.screens.MainScreen

// The themes to choose from, by index.
val THEMES = listOf("Light", "Dark")

/**
 * Only index 1 gives the dark scheme; 0 and any other value, such as a stored index outside
 * THEMES, give the light one.
 */
@Composable
fun MehndiDressDesignsTheme(content: @Composable () -> Unit) {
    val themeViewModel: ThemeViewModel = viewModel()
    val colorScheme = if (themeViewModel.theme == 1) {
        darkColorScheme(
            primary = colorResource(R.color.purple_200),
            secondary = colorResource(R.color.teal_200),
            tertiary = colorResource(R.color.purple_700),
            background = colorResource(R.color.black),
            surface = colorResource(R.color.black),
        )
    } else {
        lightColorScheme(
            primary = colorResource(R.color.mehndi_color),
            secondary = colorResource(R.color.teal_700),
            tertiary = colorResource(R.color.purple_500),
            background = colorResource(R.color.white),
            surface = colorResource(R.color.white),
        )
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

/**
 * Lets the Java HomeFragment show the main screen in the app's theme.
 */
fun setMainScreen(composeView: ComposeView) {
    // setContent replaces whatever the view showed, and wrapping MainScreen here makes its colours
    // follow the chosen theme.
    composeView.setContent { MehndiDressDesignsTheme { MainScreen() } }
}
