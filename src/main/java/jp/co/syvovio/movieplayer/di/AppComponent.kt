/*
 * Declares the singleton graph as an injector for NtvTadaApplication, built from nine modules.
 * Factory.create receives the Application, and the module providers can then use it as a
 * dependency.
 */
package jp.co.syvovio.movieplayer.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import jp.co.syvovio.movieplayer.feature.app.NtvTadaApplication
import javax.inject.Singleton

/**
 * The application's graph. DaggerAppComponent implements it; the application is its only bound instance.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ConfigModule::class,
        DataModule::class,
        PreferencesModule::class,
        SchedulerModule::class,
        ViewModelModule::class,
        FragmentModule::class,
        GlideModule::class
    ]
)
interface AppComponent : AndroidInjector<NtvTadaApplication> {

    @Component.Factory
    interface Factory {
        /**
         * The Application is bound as given, so providers such as the app-context one derive from
         * it.
         */
        fun create(@BindsInstance application: Application): AppComponent
    }
}
