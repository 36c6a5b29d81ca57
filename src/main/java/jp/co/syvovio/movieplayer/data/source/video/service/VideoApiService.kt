/*
 * Fetches a video's playback info through Retrofit. The account id and policy key come from
 * VideoApiConfig, so callers pass only the video id, and the scalars converter returns the body as
 * plain text.
 */
package jp.co.syvovio.movieplayer.data.source.video.service

import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.video.config.VideoApiConfig

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import timber.log.Timber

/**
 * Legacy video API: the playback info of a video of the account, as the raw JSON text.
 */
class VideoApiService(
    private val config: VideoApiConfig,
    private val httpClient: OkHttpClient
) {
    private interface RetrofitService {
        /**
         * The leading slash makes the path absolute, so any path in baseUrl is replaced rather
         * than extended.
         */
        @GET("/accounts/{account_id}/videos/{video_id}")
        fun getPlaybackInfo(
            @Header(HEADER_POLICY_KEY) policyKey: String,
            @Path("account_id") accountId: String,
            @Path("video_id") videoId: String
        ): Single<String>
    }

    companion object {
        private const val HEADER_POLICY_KEY = "X-Policy-Key"
    }

    /**
     * Built on first use, with the RxJava 2 adapter so that each call is a Single.
     */
    private val service: RetrofitService by lazy {
        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(RetrofitService::class.java)
    }

    fun getPlaybackInfo(videoId: String): Single<String> {
        Timber.d("[getPlaybackInfo]")
        // The policy key goes out as a header on every request.
        return service.getPlaybackInfo(config.policyKey, config.accountId, videoId)
    }
}
