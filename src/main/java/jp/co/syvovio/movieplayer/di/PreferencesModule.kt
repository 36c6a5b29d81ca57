/*
 * Dagger module that builds one PreferencesHelper from the context named "appContext" and one
 * ThemePreferencesManager over that same helper, each scoped as a singleton of the installing
 * component.
 */
package jp.co.syvovio.movieplayer.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.preferences.ThemePreferencesManager

@Module
object PreferencesModule {

    @Provides
    @Singleton
    internal fun providePreferencesHelper(
        @Named("appContext") appContext: Context
    ): PreferencesHelper = PreferencesHelper(appContext)

    @Provides
    @Singleton
    internal fun provideThemePreferencesManager(
        preferences: PreferencesHelper
    ): ThemePreferencesManager = ThemePreferencesManager(preferences)
}
