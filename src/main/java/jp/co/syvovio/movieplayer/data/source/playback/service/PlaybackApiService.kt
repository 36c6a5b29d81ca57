/*
 * Wraps a Retrofit client that fetches one media record, either by content ID or by reference ID,
 * and returns the raw response body as a string in an RxJava Single. Each public method fills in
 * the API key header and project ID from the config, so callers pass only the media identifier.
 * The Retrofit service is built lazily on first use, with the injected OkHttpClient and the config
 * base URL.
 */
package jp.co.syvovio.movieplayer.data.source.playback.service

import io.reactivex.Single
import jp.co.syvovio.movieplayer.data.source.playback.config.PlaybackApiConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import timber.log.Timber

class PlaybackApiService(
    private val config: PlaybackApiConfig,
    private val httpClient: OkHttpClient
) {
    private interface RetrofitService {
        @GET("/v1/projects/{project_id}/medias/{content_id}")
        fun getMediaByContentId(
            @Header(HEADER_API_KEY) apiKey: String,
            @Path("project_id") projectId: String,
            @Path("content_id") contentId: String
        ): Single<String>

        /**
         * Same path as the content-ID lookup, except the last segment carries a literal ref:
         * prefix before the reference ID.
         */
        @GET("/v1/projects/{project_id}/medias/ref:{ref_id}")
        fun getMediaByRefId(
            @Header(HEADER_API_KEY) apiKey: String,
            @Path("project_id") projectId: String,
            @Path("ref_id") refId: String
        ): Single<String>
    }

    companion object {
        private const val HEADER_API_KEY = "X-Streaks-Api-Key"
    }

    /**
     * ScalarsConverterFactory lets the Single<String> return types carry the body as unparsed
     * text.
     */
    private val service: RetrofitService by lazy {
        Retrofit
            .Builder()
            .baseUrl(config.baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(RetrofitService::class.java)
    }

    fun getMediaByContentId(contentId: String): Single<String> {
        Timber.d("[getMediaByContentId]")
        return service.getMediaByContentId(
            apiKey = config.apiKey,
            projectId = config.projectId,
            contentId = contentId
        )
    }

    fun getMediaByRefId(refId: String): Single<String> {
        Timber.d("[getMediaByRefId]")
        return service.getMediaByRefId(
            apiKey = config.apiKey,
            projectId = config.projectId,
            refId = refId
        )
    }
}
