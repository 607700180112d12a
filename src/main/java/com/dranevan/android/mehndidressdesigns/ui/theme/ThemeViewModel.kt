package com.dranevan.android.mehndidressdesigns.ui.theme

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.dranevan.android.mehndidressdesigns.utils.Pref

/**
 * The chosen theme, an index of THEMES, kept in Pref.Key.selectedTheme so that it holds after a
 * restart.
 */
class ThemeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read from Pref once, when the model is created. Later changes go only through changeTheme.
     */
    var theme by mutableIntStateOf(Pref.getInt(application, Pref.Key.selectedTheme))
        private set

    fun changeTheme(theme: Int) {
        // Saved to Pref first, then set in the state that recomposes readers, so the shown theme
        // always matches a stored one.
        Pref.setInt(getApplication(), Pref.Key.selectedTheme, theme)
        this.theme = theme
    }
}
