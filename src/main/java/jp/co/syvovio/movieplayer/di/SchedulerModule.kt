/*
 * Dagger module supplying one singleton SchedulerProvider that bundles RxJava's Android
 * main-thread, computation, io and single schedulers, passed in that order.
 */
package jp.co.syvovio.movieplayer.di

import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import timber.log.Timber

@Module
object SchedulerModule {

    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider {
        Timber.d("[provideSchedulerProvider]")
        return SchedulerProvider(
            AndroidSchedulers.mainThread(),
            Schedulers.computation(),
            Schedulers.io(),
            Schedulers.single())
    }
}
