/*
 * Fetches the news document over HTTP through a Retrofit client that is built lazily on the first
 * getNewsData call from config.baseUrl, the injected OkHttpClient, an RxJava2 call adapter and a
 * Moshi converter, and then reused for later calls.
 */
package jp.co.syvovio.movieplayer.data.source.information.service

import com.squareup.moshi.Moshi
import io.reactivex.Single
import jp.co.syvovio.movieplayer.data.source.information.config.NotificationApiConfig
import jp.co.syvovio.movieplayer.data.source.information.entity.api.NotificationApiNewsData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import timber.log.Timber

/**
 * お知らせの取得APIサービス.
 *
 * @property config APIコンフィグ
 * @property httpClient HTTPクライント
 * @property moshi JSON変換
 */
class NotificationApiService(
    private val config: NotificationApiConfig,
    private val httpClient: OkHttpClient,
    private val moshi: Moshi
) {
    /** サービス(遅延づく) */
    private val service: RetrofitService by lazy {
        // HTTP/REST-API のクライント用ーサービス
        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(RetrofitService::class.java)
    }

    /**
     * お知らせ情報を取得
     *
     * @return お知らせ情報データ
     */
    fun getNewsData(): Single<NotificationApiNewsData> {
        Timber.d("[getNewsData]")
        // The request is sent only when the returned Single is subscribed, on the subscribing
        // thread, and Moshi converts the JSON body to NotificationApiNewsData.
        return service.getNewsData(config.newsUrl)
    }

    /**
     * Retrofit 実行サービス
     */
    private interface RetrofitService {
        @GET
        fun getNewsData(@Url url: String): Single<NotificationApiNewsData>
    }
}
