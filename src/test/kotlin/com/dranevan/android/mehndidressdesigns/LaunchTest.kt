/*
 * Checks that a start from the launcher reaches the main screen, with the top bar title, the four
 * bottom bar items and 87 design thumbnails on Home.
 */
package com.dranevan.android.mehndidressdesigns

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Closes the launched activities and resets the shared singletons after each test.
     */
    @After
    fun tearDown() = tearDownApp()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launcherOpensTheMainScreen() {
        launchFromLauncher()

        compose.topBarTitle("Mehndi Dress Designs").assertIsDisplayed()
        for (title in listOf("Home", "More", "Saved", "Camera")) {
            compose.bottomBarItem(title).assertIsDisplayed()
        }
        compose.designs().assertCountEquals(87)
    }
}
