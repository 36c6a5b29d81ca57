package jp.co.syvovio.movieplayer.lib.preferences

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the stored theme (light, dark or the system's) and tells whether dark mode is on.
 */
class ThemePreferencesManager(private val preferences: PreferencesHelper) {

    fun applyTheme() {
        AppCompatDelegate.setDefaultNightMode(preferences.themeMode)
    }

    fun isDarkMode(): Boolean {
        return when (preferences.themeMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }
    }
}
