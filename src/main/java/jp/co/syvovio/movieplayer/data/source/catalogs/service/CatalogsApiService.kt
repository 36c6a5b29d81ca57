/*
 * Fetches catalog configuration, showcases, playlists and content lists over HTTP and turns the
 * responses into app model objects. Three Retrofit interfaces declared at the bottom each get
 * their own lazily built client, which points at the config, catalogs or content base URL from the
 * injected config. Each public method reads the keys and IDs it needs from that config and passes
 * them as headers and path or query values. It then maps the parsed response through a chain of
 * mappers that share one content mapper. Calls come back as cold RxJava streams, so no request is
 * sent until the caller subscribes.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.service

import com.squareup.moshi.Moshi

import io.reactivex.Observable
import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.catalogs.config.CatalogsApiConfig
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.CatalogsConfig
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.SiteApiConfig
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.ContentResponse
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist.PlaylistResponse
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.showcase.ShowcaseResponse
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.CatalogsContentDataMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.CatalogsContentListDataMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.CatalogsDateTimeMapperImpl
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.CatalogsPlaylistDataLimitedMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.CatalogsPlaylistDataMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.CatalogsShowcaseDataMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.SiteConfigMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.request.CatalogsApiQueryContentsRequestMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.request.CatalogsApiSearchContentsRequestMapper
import jp.co.syvovio.movieplayer.model.SiteConfig
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeListData
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylistData
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsEpisodeListRequest
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsQueryContentsRequest
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsSearchContentsRequest
import jp.co.syvovio.movieplayer.model.catalogs.showcase.CatalogsShowcaseData

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import timber.log.Timber

/**
 * The one OkHttpClient and Moshi instance are shared by all three Retrofit clients built below.
 */
class CatalogsApiService(
        private val config: CatalogsApiConfig,
        private val httpClient: OkHttpClient,
        private val moshi: Moshi
) {

    companion object {
        private const val HEADER_API_KEY = "x-api-key"
        private const val HEADER_CATALOG_ID = "x-catalog-id"
        private const val HEADER_GALLERY_KEY = "x-gallery-key"
        private const val HEADER_TEAM_ID = "x-team-id"
    }

    /**
     * Built on first use, so config.config.baseUrl is read at that point rather than at
     * construction; both getConfig and getSiteConfig go through this client.
     */
    private val configService by lazy {
        createRetrofitService(RetrofitConfigService::class.java, config.config.baseUrl)
    }

    /**
     * Used only by getShowcase and getPlaylist.
     */
    private val catalogsService by lazy {
        createRetrofitService(RetrofitCatalogsService::class.java, config.catalogs.baseUrl)
    }

    /**
     * Serves single contents, show episodes, ref-based playlists and every search or query call.
     */
    private val contentService by lazy {
        createRetrofitService(RetrofitContentService::class.java, config.content.baseUrl)
    }

    /**
     * Each mapper is built from ones declared above it, so declaration order matters: the showcase
     * mapper wraps the full playlist mapper, and every list or playlist mapper reuses this one
     * content mapper.
     */
    private val contentDataMapper = CatalogsContentDataMapper(CatalogsDateTimeMapperImpl)
    private val playListDataMapper = CatalogsPlaylistDataMapper(contentDataMapper)
    private val playListDataLimitedMapper = CatalogsPlaylistDataLimitedMapper(contentDataMapper)
    private val showcaseDataMapper = CatalogsShowcaseDataMapper(playListDataMapper)
    private val contentListDataMapper = CatalogsContentListDataMapper(contentDataMapper)

    /**
     * Request mappers turn request models into the MutableMap that is sent as query parameters to
     * /contents/search.
     */
    private val searchContentsMapper = CatalogsApiSearchContentsRequestMapper()
    private val queryContentsMapper = CatalogsApiQueryContentsRequestMapper()

    private val siteConfigMapper = SiteConfigMapper()

    /**
     * Retrofit asks converter factories in the order they were added, so the scalars converter
     * handles plain String and primitive bodies and Moshi handles everything else.
     */
    private fun <T> createRetrofitService(clazz: Class<T>, baseUrl: String): T =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()
                    .create(clazz)

    fun getConfig(): Observable<CatalogsConfig> {
        Timber.d("[getConfig]")
        return configService.getConfig(config.config.configUrl)
    }

    /**
     * The without_contents query parameter is left at its default of true, so every showcase
     * request sends without_contents=true.
     */
    fun getShowcase(showcaseId: String): Single<CatalogsShowcaseData> {
        Timber.d("[getShowcase]")
        return catalogsService.getShowcase(config.catalogs.apiKey,
                config.catalogs.teamId,
                config.catalogs.catalogId,
                config.catalogs.projectId,
                showcaseId)
                .map(showcaseDataMapper::invoke)
    }

    /**
     * The flag only picks the mapper, and the same request is sent either way: for example,
     * limited = true maps through playListDataLimitedMapper, while false uses playListDataMapper.
     */
    fun getPlaylist(playlistId: String, limited: Boolean): Single<CatalogsPlaylistData> {
        Timber.d("[getPlaylist]")
        return catalogsService.getPlaylist(config.catalogs.apiKey,
                config.catalogs.teamId,
                config.catalogs.catalogId,
                config.catalogs.projectId,
                playlistId)
                .map(if (limited) playListDataLimitedMapper::invoke else playListDataMapper::invoke)
    }

    /**
     * getContent and getShowEpisodes send the same four content headers and differ only in the
     * endpoint path, and both map through contentListDataMapper.
     */
    fun getContent(contentId: String): Single<EpisodeListData> {
        Timber.d("[getContent]")
        return contentService.getContent(config.content.apiKey,
                config.content.galleryKey,
                config.content.teamId,
                config.content.catalogId,
                contentId)
                .map(contentListDataMapper::invoke)
    }

    fun getShowEpisodes(showContentId: String): Single<EpisodeListData> {
        Timber.d("[getShowEpisodes]")
        return contentService.getShowEpisodes(config.content.apiKey,
                config.content.galleryKey,
                config.content.teamId,
                config.content.catalogId,
                showContentId)
                .map(contentListDataMapper::invoke)
    }

    // RefIdを直接渡してプレイリストを取得する
    // あとContentService側を扱うので処理が一部違う
    fun getPlaylistData(request: String): Single<CatalogsPlaylistData> {
        // The request string fills the part after the literal "ref:" in the path, so "abc"
        // requests /projects/{projectId}/playlists/ref:abc. The API key and project ID come from
        // the catalogs config, while the team and catalog IDs come from the content config.
        Timber.d("[getPickUp]")
        return contentService.getPlaylistData(
                config.catalogs.apiKey,
                config.content.teamId,
                config.content.catalogId,
                config.catalogs.projectId,
                request
                )
                .map(playListDataMapper::invoke)
    }

    /**
     * The search, query and episode-list methods all hit the same /contents/search endpoint, and
     * only the mapper that builds the query map differs.
     */
    fun searchContents(request: CatalogsSearchContentsRequest): Single<EpisodeListData> {
        val params = searchContentsMapper.requestFrom(request)
        Timber.d("[searchContents] $params")
        return contentService.searchContents(config.content.apiKey,
                config.content.galleryKey,
                config.content.teamId,
                config.content.catalogId,
                params
        )
                .map(contentListDataMapper::invoke)
    }

    /**
     * Episode-list requests are converted by the same search mapper as the other searchContents
     * overloads.
     */
    fun searchContents(request: CatalogsEpisodeListRequest): Single<EpisodeListData> {
        Timber.d("[searchContents]")
        val params = searchContentsMapper.requestFrom(request)
        return contentService.searchContents(config.content.apiKey,
                config.content.galleryKey,
                config.content.teamId,
                config.content.catalogId,
                params
        )
                .map(contentListDataMapper::invoke)
    }

    /**
     * It takes the same request type as searchContents(CatalogsQueryContentsRequest) but builds
     * the query map with queryContentsMapper instead of searchContentsMapper, so the two can send
     * different parameters for equal input.
     */
    fun queryContents(request: CatalogsQueryContentsRequest): Single<EpisodeListData> {
        Timber.d("[queryContents]")
        val params = queryContentsMapper.requestFrom(request)
        Timber.d("[queryContents] $params")
        return contentService.searchContents(config.content.apiKey,
                config.content.galleryKey,
                config.content.teamId,
                config.content.catalogId,
                params
        )
                .map(contentListDataMapper::invoke)
    }

    /**
     * Kotlin picks this overload over the other searchContents methods by the static type of the
     * argument.
     */
    fun searchContents(request: CatalogsQueryContentsRequest): Single<EpisodeListData> {
        val params = searchContentsMapper.requestFrom(request)
        Timber.d("[searchContents] $params")
        return contentService.searchContents(config.content.apiKey,
                config.content.galleryKey,
                config.content.teamId,
                config.content.catalogId,
                params
        )
                .map(contentListDataMapper::invoke)
    }

    /**
     * It fetches the same configUrl as getConfig but parses the body as SiteApiConfig and converts
     * it with siteConfigMapper.
     */
    fun getSiteConfig(): Single<SiteConfig> {
        Timber.d("[getSiteConfig]")
        return configService.getSiteConfig(config.config.configUrl)
                .map(siteConfigMapper::map)
    }

// ************************************************
//   PRIVATE
// ************************************************

    private interface RetrofitConfigService {

        @GET
        fun getConfig(@Url url: String): Observable<CatalogsConfig>

        /**
         * Returns a Single, unlike getConfig, so it emits one parsed value or an error.
         */
        @GET
        fun getSiteConfig(@Url url: String): Single<SiteApiConfig>
    }

    private interface RetrofitCatalogsService {

        /**
         * Paths that start with "/" are resolved from the host root, so any path segment in the
         * catalogs base URL is dropped.
         */
        @GET("/projects/{project_id}/playlists/{playlist_id}")
        fun getPlaylist(
                @Header("x-api-key") apiKey: String,
                @Header("x-team-id") teamId: String,
                @Header("x-catalog-id") catalogId: String,
                @Path("project_id") projectId: String,
                @Path("playlist_id") playlistId: String
        ): Single<PlaylistResponse>

        /**
         * The Kotlin default is applied at the call site, so callers that omit withoutContents
         * send true.
         */
        @GET("/projects/{project_id}/showcases/{showcase_id}")
        fun getShowcase(
                @Header("x-api-key") apiKey: String,
                @Header("x-team-id") teamId: String,
                @Header("x-catalog-id") catalogId: String,
                @Path("project_id") projectId: String,
                @Path("showcase_id") showcaseId: String,
                @Query("without_contents") withoutContents: Boolean = true
        ): Single<ShowcaseResponse>
    }

    private interface RetrofitContentService {

        /**
         * Path values are URL-encoded by Retrofit before they are put into the URL.
         */
        @GET("/contents/{content_id}")
        fun getContent(
                @Header("x-api-key") apiKey: String,
                @Header("x-gallery-key") galleryKey: String,
                @Header("x-team-id") teamId: String,
                @Header("x-catalog-id") catalogId: String,
                @Path("content_id") contentId: String
        ): Single<ContentResponse>

        @GET("/show_episodes/{show_content_id}")
        fun getShowEpisodes(
                @Header("x-api-key") apiKey: String,
                @Header("x-gallery-key") galleryKey: String,
                @Header("x-team-id") teamId: String,
                @Header("x-catalog-id") catalogId: String,
                @Path("show_content_id") showContentId: String
        ): Single<ContentResponse>

        /**
         * Unlike the other content calls, this one sends no gallery-key header and returns a
         * PlaylistResponse, not a ContentResponse.
         */
        @GET("/projects/{project_id}/playlists/ref:{ref_id}")
        fun getPlaylistData(
                @Header("x-api-key") apiKey: String,
                @Header("x-team-id") teamId: String,
                @Header("x-catalog-id") catalogId: String,
                @Path("project_id") projectId: String,
                @Path("ref_id") refId: String
        ): Single<PlaylistResponse>

        /**
         * Each map entry becomes its own query parameter, so the request mappers decide exactly
         * which filters are sent.
         */
        @GET("/contents/search")
        fun searchContents(
                @Header("x-api-key") apiKey: String,
                @Header("x-gallery-key") galleryKey: String,
                @Header("x-team-id") teamId: String,
                @Header("x-catalog-id") catalogId: String,
                @QueryMap queryMap: MutableMap<String, Any>
        ): Single<ContentResponse>
    }

}
