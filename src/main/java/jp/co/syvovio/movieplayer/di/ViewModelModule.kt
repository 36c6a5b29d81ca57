/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory that Dagger hands out wherever one is
 * injected.
 */
package jp.co.syvovio.movieplayer.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import jp.co.syvovio.movieplayer.lib.di.ViewModelFactory

@Module
interface ViewModelModule {

    @Binds
    fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
