package jp.co.syvovio.movieplayer.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object AppModule {

    @Named("appContext")
    @Provides
    fun provideAppContext(application: Application): Context = application.applicationContext

    /**
     * The product release build: no debug tools, no request logging.
     */
    @Named("debuggable")
    @Provides
    @JvmStatic
    fun provideDebuggable(): Boolean = false
}
