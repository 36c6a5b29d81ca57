package jp.co.syvovio.movieplayer.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.lib.moshi.IntToBoolean
import jp.co.syvovio.movieplayer.lib.moshi.SingleToArray
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.error.TFContentNotExistError
import jp.co.syvovio.movieplayer.stubserver.BackendStubServer

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The backend stand-in, started once, with the backend setting pointing at it; and the client,
 * Moshi and schedulers built as DataModule builds them (Moshi factories, the 204 interceptor).
 */
object TestBackend {

    private val started: BackendStubServer by lazy { BackendStubServer.start(0) }

    /** Other tests start servers of their own: the setting is pointed back here on each use. */
    val server: BackendStubServer
        get() = started.also { System.setProperty(ConfigModule.BACKEND_PROPERTY, it.baseUrl()) }

    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(SingleToArray.Adapter.FACTORY)
        .add(IntToBoolean.Adapter.newInstance())
        .build()

    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addNetworkInterceptor(Interceptor { chain ->
                val response = chain.proceed(chain.request())
                if (response.code == HttpURLConnection.HTTP_NO_CONTENT) {
                    throw TFContentNotExistError()
                }
                response
            })
            .build()
    }

    val schedulers = SchedulerProvider(
        Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline()
    )

    fun start(): BackendStubServer = server
}
