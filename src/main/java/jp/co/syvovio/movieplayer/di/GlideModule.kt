/*
 * Lets Dagger Android build an injector subcomponent for MyAppGlideModule.
 */
package jp.co.syvovio.movieplayer.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GlideModule {
    @ContributesAndroidInjector
    abstract fun bind(): MyAppGlideModule
}
