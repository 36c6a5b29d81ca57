package jp.co.syvovio.movieplayer.data

import com.squareup.moshi.Moshi

import io.reactivex.schedulers.Schedulers

import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.di.DataModule
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.stubserver.BackendStubServer

import okhttp3.OkHttpClient

/**
 * The backend stand-in, started once, with the backend setting pointing at it; and the client,
 * Moshi and schedulers, with DataModule's Moshi and 204 interceptor.
 */
object TestBackend {

    private val started: BackendStubServer by lazy { BackendStubServer.start(0) }

    /** Other tests start servers of their own: the setting is pointed back here on each use. */
    val server: BackendStubServer
        get() = started.also { System.setProperty(ConfigModule.BACKEND_PROPERTY, it.baseUrl()) }

    val moshi: Moshi = DataModule.provideMoshi()

    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addNetworkInterceptor(DataModule.provideNoContentInterceptor()).build()
    }

    val schedulers = SchedulerProvider(
        Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline()
    )

    fun start(): BackendStubServer = server
}
