/*
 * Queues ad logs and sends each one as a GET with query parameters to a fixed path under the
 * configured ad base URL. Construction builds the shared VrAdSetting and subscribes a single
 * consumer to a UnicastSubject. enqueue pushes logs into that subject, and the consumer turns each
 * log into a request on the io scheduler. Send failures are logged and then dropped, so the caller
 * never sees a result or an error.
 */
package jp.co.syvovio.movieplayer.data.source.vr.service

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.UnicastSubject
import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiAdLog
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.VrAdSetting
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap
import timber.log.Timber

class VrApiAdService(
    private val config: VrApiConfig,
    private val httpClient: OkHttpClient,
    private val schedulerProvider: SchedulerProvider
) {

    private interface RetrofitService {
        /**
         * The leading slash makes the path absolute in Retrofit, so it replaces any path already
         * in the base URL.
         */
        @GET("/cu/trackadc/")
        fun sendLog(@QueryMap params: Map<String, String>): Completable
    }

    private val tag = "[VrApiAdService]"

    /**
     * The Retrofit service is created on first use, which is the first send on the io scheduler.
     */
    private val service: RetrofitService by lazy {
        Retrofit.Builder()
            .baseUrl(config.ad.baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(RetrofitService::class.java)
    }

    /**
     * A UnicastSubject accepts only one observer, and that observer is the sender subscribed in
     * init.
     */
    private val queue: UnicastSubject<VrApiAdLog> = UnicastSubject.create()
    @Suppress("unused")
    private val sender: Disposable
    private val disposables = CompositeDisposable()
    /**
     * The setting takes its account id from the playback config, while app id and site come from
     * the ad config.
     */
    val setting: VrAdSetting

    init {
        this.setting = VrAdSetting(
            config.pb.accountId,
            VrApiAdLog.TagType.APPL.value,
            config.ad.appId,
            VrApiAdLog.DeviceOS.ANDROID.value,
            config.ad.site
        )

        // Sends run on the io scheduler. flatMapCompletable starts each request without waiting
        // for the previous one, so requests may overlap and finish out of order. A failed send is
        // logged and then completed, so later logs are still sent.
        this.sender = queue
            .observeOn(schedulerProvider.io)
            .serialize()
            .flatMapCompletable { apiLog ->
                service.sendLog(apiLog.export())
                    .doOnComplete {
                        Timber.d("$tag success: $apiLog")
                    }
                    .doOnError {
                        Timber.e("$tag error: $apiLog")
                    }
                    .onErrorComplete()
            }
            .subscribeBy(
                onError = {},
                onComplete = {})
            .addTo(disposables)
    }

    /**
     * Calls to a subject's onNext must not overlap, so the lock on this instance serializes
     * concurrent callers.
     */
    fun enqueue(apiLog: VrApiAdLog) = synchronized(this) {
        queue.onNext(apiLog)
    }
}
