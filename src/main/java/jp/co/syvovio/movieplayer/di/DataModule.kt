/*
 * Builds the app's data layer for Dagger: one shared OkHttp client, one Moshi instance, and
 * singleton API services, local stores and repositories wired into each other. Outgoing HTTP goes
 * through a chain of network interceptors. It first sets a User-Agent taken from a WebView or from
 * the streaks player, then turns HTTP 204 replies into errors, and on debuggable builds also logs
 * each exchange. Every API service here that takes an OkHttpClient gets that same client, so they
 * share its cookie store and interceptors. Dagger builds the graph from the parameter lists, so
 * OptInRepository must exist before the enquete, VR, FA and ad repositories, and the ad repository
 * before playback.
 */
package jp.co.syvovio.movieplayer.di

import android.content.Context
import android.webkit.WebView

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.moczul.ok2curl.CurlInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpURLConnection

import javax.inject.Named
import javax.inject.Singleton

import jp.co.syvovio.movieplayer.data.repository.AdRepository
import jp.co.syvovio.movieplayer.data.repository.AppsFlyerRepository
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseMessagingRepository
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository
import jp.co.syvovio.movieplayer.data.repository.NotificationRepository
import jp.co.syvovio.movieplayer.data.repository.OptInRepository
import jp.co.syvovio.movieplayer.data.repository.PlaybackRepository
import jp.co.syvovio.movieplayer.data.repository.SearchRepository
import jp.co.syvovio.movieplayer.data.repository.ThumbnailRepository
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository
import jp.co.syvovio.movieplayer.data.repository.VideoRepository
import jp.co.syvovio.movieplayer.data.repository.VrRepository
import jp.co.syvovio.movieplayer.data.source.ad.config.AdApiConfig
import jp.co.syvovio.movieplayer.data.source.ad.service.AdApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.config.CatalogsApiConfig
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService
import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService
import jp.co.syvovio.movieplayer.data.source.information.config.NotificationApiConfig
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationApiService
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationPrefService
import jp.co.syvovio.movieplayer.data.source.maintenance.config.MaintenanceApiConfig
import jp.co.syvovio.movieplayer.data.source.maintenance.service.MaintenanceApiService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService
import jp.co.syvovio.movieplayer.data.source.playback.config.PlaybackApiConfig
import jp.co.syvovio.movieplayer.data.source.playback.service.PlaybackApiService
import jp.co.syvovio.movieplayer.data.source.thumbnail.service.ThumbnailDownloadService
import jp.co.syvovio.movieplayer.data.source.userquery.service.SearchService
import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService
import jp.co.syvovio.movieplayer.data.source.video.config.VideoApiConfig
import jp.co.syvovio.movieplayer.data.source.video.service.VideoApiService
import jp.co.syvovio.movieplayer.data.source.vr.service.VrApiAdService
import jp.co.syvovio.movieplayer.lib.moshi.IntToBoolean
import jp.co.syvovio.movieplayer.lib.moshi.SingleToArray
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.error.TFContentNotExistError
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController

import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

/**
 * The two user-agent providers have no scope, so each injection point that asks for them runs them
 * again; the header interceptor is a singleton, so it reads each value only once and keeps it for
 * the life of the component.
 */
@Module
object DataModule {

    /**
     * Builds a throwaway WebView only to read the default browser user agent from its settings. If
     * anything in that fails, the exception is logged and null is returned. The header interceptor
     * then falls back to whatever User-Agent OkHttp already put on the request.
     */
    @Named("defaultUserAgent")
    @Provides
    fun provideDefaultUserAgent(
        @Named("appContext") appContext: Context
    ): String? {
        Timber.d("[provideDefaultUserAgent]")
        return try {
            WebView(appContext).settings.userAgentString
        } catch (e: Exception) {
            Timber.w(e, "Failed to get user agent:")
            null
        }
    }

    /**
     * Creates a streaks player controller and a player with default PlayerParams, reads the user
     * agent, and then releases the controller. The value is read before release() on purpose.
     * Nothing here catches exceptions, so a failure in the player library reaches whoever is
     * injecting this value.
     */
    @Named("streaksUserAgent")
    @Provides
    fun provideStreaksUserAgent(
        @Named("appContext") appContext: Context
    ): String? {
        Timber.d("[provideStreaksUserAgent]")
        val controller = STRPlayBackController.Builder(appContext).build()
        controller.createPlayer(PlayerParams())
        val userAgent = controller.userAgent
        controller.release()
        return userAgent
    }

    /**
     * Chooses the User-Agent for each request. URLs that start with the playback base URL
     * (compared without regard to case) get the streaks value, and fall back to the WebView value
     * if that is null. All other URLs get the WebView value. If the chosen value is null, the
     * request passes through unchanged. The client registers this as a network interceptor, so it
     * runs after OkHttp has added its own default User-Agent, and header() replaces that value
     * rather than adding a second one.
     */
    @Named("headerInterceptor")
    @Singleton
    @Provides
    fun provideHeaderInterceptor(
        @Named("defaultUserAgent") defaultUserAgent: String?,
        @Named("streaksUserAgent") streaksUserAgent: String?,
        playbackApiConfig: PlaybackApiConfig
    ): Interceptor {
        Timber.d("[provideHeaderInterceptor]")
        return object : Interceptor {

            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()

                // Playback API requests prefer the player's user agent
                val userAgent = when {
                    request.url.toString().startsWith(playbackApiConfig.baseUrl, true) -> streaksUserAgent ?: defaultUserAgent
                    else -> defaultUserAgent
                }

                // Because the let block returns from intercept, the elvis branch runs only when
                // userAgent is null.
                userAgent?.let {
                    return chain.proceed(request.newBuilder().header("User-Agent", it).build())
                } ?: return chain.proceed(request)
            }
        }
    }

    /**
     * Turns every HTTP 204 into a thrown TFContentNotExistError, so the caller's call fails with
     * that error instead of getting an empty body. It checks only the status code, so other 2xx
     * codes with empty bodies still pass through.
     */
    @Named("noContentInterceptor")
    @Singleton
    @Provides
    fun provideNoContentInterceptor(): Interceptor {
        Timber.d("[provideNoContentInterceptor]")
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.code == HttpURLConnection.HTTP_NO_CONTENT) {
                throw TFContentNotExistError()
            }
            response
        }
    }

    /**
     * Level BODY logs the request and response lines, headers and full bodies. provideHttpClient
     * attaches it only on debuggable builds.
     */
    @Named("loggingInterceptor")
    @Singleton
    @Provides
    fun provideLoggingInterceptor(): Interceptor {
        Timber.d("[provideLoggingInterceptor]")
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Writes each request as a curl command line to the Timber debug log.
     */
    @Named("curlInterceptor")
    @Singleton
    @Provides
    fun provideCurlInterceptor(): Interceptor {
        Timber.d("[provideCurlInterceptor]")
        return CurlInterceptor { message -> Timber.d("Ok2Curl: $message") }
    }

    /**
     * Exposes network traffic to the Stetho inspector; like the other two debug interceptors, it
     * is attached only on debuggable builds.
     */
    @Named("stethoInterceptor")
    @Singleton
    @Provides
    fun provideStethoInterceptor(): Interceptor {
        Timber.d("[provideStethoInterceptor]")
        return StethoInterceptor()
    }

    /**
     * The logging, Stetho and curl interceptors are still created on release builds, because
     * Dagger has to supply every parameter; only attaching them depends on debuggable.
     */
    @Singleton
    @Provides
    fun provideHttpClient(
        @Named("debuggable") debuggable: Boolean,
        @Named("headerInterceptor") headerInterceptor: Interceptor,
        @Named("noContentInterceptor") noContentInterceptor: Interceptor,
        @Named("loggingInterceptor") loggingInterceptor: Interceptor,
        @Named("stethoInterceptor") stethoInterceptor: Interceptor,
        @Named("curlInterceptor") curlInterceptor: Interceptor
    ): OkHttpClient {
        Timber.d("[provideHttpClient]")
        // A java.net.CookieManager built with no arguments keeps cookies in memory only. The jar
        // therefore lasts for the process, and every service using this singleton client shares
        // it. ACCEPT_ALL also keeps cookies whose domain differs from the server that sent them.
        val cookieManager = CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }
        // Network interceptors see the request in the order they are added and the response in
        // reverse order. So the logging interceptor sees the User-Agent the header interceptor
        // set, and it logs a 204 response before the no-content interceptor throws on it.
        return OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(cookieManager))
            .addNetworkInterceptor(headerInterceptor)
            .addNetworkInterceptor(noContentInterceptor)
            .apply {
                // The debug interceptors are added last, so they sit nearest the network and see
                // the final request and the raw response.
                if (debuggable) {
                    addNetworkInterceptor(loggingInterceptor)
                    addNetworkInterceptor(stethoInterceptor)
                    addNetworkInterceptor(curlInterceptor)
                }
            }
            .build()
    }

    /**
     * This single Moshi is shared by the catalog, notification, maintenance and preference
     * services and by several repositories. An adapter added to this builder changes parsing for
     * all of them.
     */
    @Singleton
    @Provides
    fun provideMoshi(): Moshi {
        Timber.d("[provideMoshi]")
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(SingleToArray.Adapter.FACTORY)
            .add(IntToBoolean.Adapter.newInstance())
            .build()
    }

    /**
     * Uses the shared client, so video API calls get the chosen User-Agent, the shared cookies and
     * the 204-to-error conversion.
     */
    @Singleton
    @Provides
    fun provideVideoApiService(
        config: VideoApiConfig,
        httpClient: OkHttpClient
    ): VideoApiService {
        Timber.d("[provideVideoApiService]")
        return VideoApiService(config, httpClient)
    }

    /**
     * VideoRepository gets the shared Moshi together with the video API service and the scheduler
     * provider.
     */
    @Singleton
    @Provides
    fun provideVideoRepository(
        moshi: Moshi,
        apiService: VideoApiService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): VideoRepository {
        Timber.d("[provideVideoRepository]")
        return VideoRepository(moshi, apiService, schedulerProvider)
    }

    @Singleton
    @Provides
    fun providePlaybackApiService(
        config: PlaybackApiConfig,
        httpClient: OkHttpClient
    ): PlaybackApiService {
        Timber.d("[providePlaybackApiService]")
        return PlaybackApiService(config, httpClient)
    }

    /**
     * Needs AdRepository, so the first time Dagger builds the playback repository it also builds
     * the whole ad chain: the opt-in, enquete, VR and FA repositories.
     */
    @Singleton
    @Provides
    fun providePlaybackRepository(
        apiService: PlaybackApiService,
        preferences: PreferencesHelper,
        moshi: Moshi,
        adRepository: AdRepository,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): PlaybackRepository {
        Timber.d("[providePlaybackRepository]")
        return PlaybackRepository(
            apiService,
            preferences,
            moshi,
            adRepository,
            schedulerProvider
        )
    }

    /**
     * Gets the application context rather than an activity context, because as a singleton it
     * lives as long as the component.
     */
    @Singleton
    @Provides
    fun provideUserStatsService(
        @Named("appContext") appContext: Context
    ): UserStatsService {
        Timber.d("[provideUserStatsService]")
        return UserStatsService(appContext)
    }

    @Singleton
    @Provides
    fun provideUserStatsRepository(
        dbService: UserStatsService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): UserStatsRepository {
        Timber.d("[provideUserStatsRepository]")
        return UserStatsRepository(dbService, schedulerProvider)
    }

    /**
     * Thumbnail downloads use the same client as the API calls. A thumbnail URL that returns 204
     * therefore also fails with TFContentNotExistError, and it sends and receives the shared
     * cookies.
     */
    @Singleton
    @Provides
    fun provideThumbnailDownloadService(
        okHttpClient: OkHttpClient
    ): ThumbnailDownloadService {
        Timber.d("[provideThumbnailDownloadService]")
        return ThumbnailDownloadService(okHttpClient)
    }

    @Singleton
    @Provides
    fun provideThumbnailRepository(
        service: ThumbnailDownloadService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): ThumbnailRepository {
        Timber.d("[provideThumbnailRepository]")
        return ThumbnailRepository(service, schedulerProvider)
    }

    @Singleton
    @Provides
    fun provideAdApiService(
        config: AdApiConfig,
        httpClient: OkHttpClient
    ): AdApiService {
        Timber.d("[provideAdApiService]")
        return AdApiService(config, httpClient)
    }

    /**
     * schedulerProvider is the second parameter here but the last constructor argument. Keep that
     * order in mind when editing either signature.
     */
    @Singleton
    @Provides
    fun provideAdRepository(
        apiService: AdApiService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider,
        optInRepository: OptInRepository,
        enqueteRepository: EnqueteRepository,
        vrRepository: VrRepository,
        faRepository: FaRepository
    ): AdRepository {
        Timber.d("[provideAdRepository]")
        return AdRepository(
            apiService,
            optInRepository,
            enqueteRepository,
            vrRepository,
            faRepository,
            schedulerProvider
        )
    }

    /**
     * The service is built from the shared client and Moshi. The debuggable flag is requested as a
     * parameter but is not passed to the constructor.
     */
    @Singleton
    @Provides
    fun provideCatalogsApiService(
        config: CatalogsApiConfig,
        httpClient: OkHttpClient,
        moshi: Moshi,
        @Named("debuggable") debuggable: Boolean
    ): CatalogsApiService {
        Timber.d("[provideCatalogsApiService]")
        return CatalogsApiService(
            config,
            httpClient,
            moshi
        )
    }

    /**
     * Saved catalog data is serialized through the shared Moshi and stored with PreferencesHelper.
     */
    @Singleton
    @Provides
    fun provideCatalogsPrefService(
        preferences: PreferencesHelper,
        moshi: Moshi
    ): CatalogsPrefService {
        Timber.d("[provideCatalogsPrefService]")
        return CatalogsPrefService(preferences, moshi)
    }

    @Singleton
    @Provides
    fun provideCatalogsRepository(
        apiService: CatalogsApiService,
        prefService: CatalogsPrefService,
        moshi: Moshi,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): CatalogsRepository {
        Timber.d("[provideCatalogsRepository]")
        return CatalogsRepository(apiService, prefService, moshi, schedulerProvider)
    }

    @Singleton
    @Provides
    fun provideOptInPrefService(
        preferences: PreferencesHelper,
        moshi: Moshi
    ): OptInPrefService {
        Timber.d("[provideOptInPrefService]")
        return OptInPrefService(preferences, moshi)
    }

    @Singleton
    @Provides
    fun provideOptInAndroidService(
        @Named("appContext") appContext: Context,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): OptInAndroidService {
        Timber.d("[provideOptInAndroidService]")
        return OptInAndroidService(appContext, schedulerProvider)
    }

    /**
     * The constructor takes the Android-side service before the preference service, the reverse of
     * the parameter order. This singleton is injected into the enquete, VR, FA and ad
     * repositories, so all of them use the same opt-in instance.
     */
    @Singleton
    @Provides
    fun provideOptInRepository(
        prefService: OptInPrefService,
        androidService: OptInAndroidService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): OptInRepository {
        Timber.d("[provideOptInRepository]")
        return OptInRepository(
            androidService,
            prefService,
            schedulerProvider
        )
    }

    /**
     * Built only from the application context; unlike the other API services it does not take the
     * shared OkHttp client.
     */
    @Singleton
    @Provides
    fun provideEnqueteApiService(
        @Named("appContext") appContext: Context
    ): EnqueteApiService {
        Timber.d("[provideEnqueteApiService]")
        return EnqueteApiService(appContext)
    }

    @Singleton
    @Provides
    fun provideEnquetePrefService(
        preferences: PreferencesHelper,
        moshi: Moshi
    ): EnquetePrefService {
        Timber.d("[provideEnquetePrefService]")
        return EnquetePrefService(preferences, moshi)
    }

    /**
     * Gets the shared OptInRepository, and is in turn one of the dependencies of AdRepository.
     */
    @Singleton
    @Provides
    fun provideEnqueteRepository(
        apiService: EnqueteApiService,
        prefService: EnquetePrefService,
        optInRepository: OptInRepository,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): EnqueteRepository {
        Timber.d("[provideEnqueteRepository]")
        return EnqueteRepository(
            apiService,
            prefService,
            optInRepository,
            schedulerProvider
        )
    }

    /**
     * Besides the shared client, this ad service also gets the scheduler provider. The VR config
     * it takes is also injected directly into the VR repository below.
     */
    @Singleton
    @Provides
    fun provideVrApiAdService(
        config: jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig,
        httpClient: OkHttpClient,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): VrApiAdService {
        Timber.d("[provideVrRepository]")
        return VrApiAdService(
            config,
            httpClient,
            schedulerProvider
        )
    }

    /**
     * PreferencesHelper is the last constructor argument here, after the scheduler provider,
     * matching the parameter order.
     */
    @Singleton
    @Provides
    fun provideVrRepository(
        apiConfig: jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig,
        apiAdService: VrApiAdService,
        optInRepository: OptInRepository,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider,
        preferences: PreferencesHelper
    ): VrRepository {
        Timber.d("[provideVrRepository]")
        return VrRepository(
            apiConfig,
            apiAdService,
            optInRepository,
            schedulerProvider,
            preferences
        )
    }

    /**
     * Like the catalog service, it gets both the shared client and the shared Moshi, so response
     * parsing uses the adapters registered in provideMoshi.
     */
    @Singleton
    @Provides
    fun provideNotificationApiService(
        config: NotificationApiConfig,
        httpClient: OkHttpClient,
        moshi: Moshi
    ): NotificationApiService {
        return NotificationApiService(config, httpClient, moshi)
    }

    @Singleton
    @Provides
    fun provideNotificationPrefService(
        preference: PreferencesHelper
    ): NotificationPrefService {
        return NotificationPrefService(preference)
    }

    /**
     * Combines the remote notification service with the preference-backed one; the preference
     * service gets only PreferencesHelper, without Moshi.
     */
    @Singleton
    @Provides
    fun provideNotificationRepository(
        apiService: NotificationApiService,
        prefService: NotificationPrefService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): NotificationRepository {
        return NotificationRepository(apiService, prefService, schedulerProvider)
    }

    /**
     * Maintenance calls go through the same interceptors, so a 204 from this API also arrives as
     * TFContentNotExistError.
     */
    @Singleton
    @Provides
    fun provideMaintenanceApiService(
        config: MaintenanceApiConfig,
        httpClient: OkHttpClient,
        moshi: Moshi
    ): MaintenanceApiService {
        return MaintenanceApiService(config, httpClient, moshi)
    }

    @Singleton
    @Provides
    fun provideMaintenanceRepository(
        apiService: MaintenanceApiService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): MaintenanceRepository {
        return MaintenanceRepository(apiService, schedulerProvider)
    }

    /**
     * The search service and the favorite service below are built from the application context
     * alone and sit behind their own repositories.
     */
    @Singleton
    @Provides
    fun provideSearchService(
        @Named("appContext") appContext: Context
    ): SearchService {
        return SearchService(appContext)
    }

    @Singleton
    @Provides
    fun provideSearchRepository(
        dbService: SearchService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): SearchRepository {
        return SearchRepository(dbService, schedulerProvider)
    }

    @Singleton
    @Provides
    fun provideFavoriteService(
        @Named("appContext") appContext: Context
    ): FavoriteService {
        return FavoriteService(appContext)
    }

    @Singleton
    @Provides
    fun provideFavoriteRepository(
        dbService: FavoriteService,
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
    ): FavoriteRepository {
        return FavoriteRepository(dbService, schedulerProvider)
    }

    @Singleton
    @Provides
    fun provideFirebaseAnalyticsRepository(
        @Named("appContext") appContext: Context
    ): FirebaseAnalyticsRepository {
        return FirebaseAnalyticsRepository(appContext)
    }

    /**
     * The parameter order is the reverse of the constructor order: the opt-in repository is passed
     * first and the scheduler provider second.
     */
    @Singleton
    @Provides
    fun provideFaRepository(
        schedulerProvider: jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider,
        optInRepository: OptInRepository
    ): FaRepository {
        return FaRepository(optInRepository, schedulerProvider)
    }

    /**
     * Depends on the AppsFlyerRepository singleton declared below; Dagger resolves dependencies by
     * type, so the order of declarations in this module does not matter.
     */
    @Singleton
    @Provides
    fun provideFirebaseMessagingRepository(
        @Named("appContext") appContext: Context,
        appsFlyerRepository: AppsFlyerRepository
    ): FirebaseMessagingRepository {
        return FirebaseMessagingRepository(appContext, appsFlyerRepository)
    }

    @Singleton
    @Provides
    fun provideAppsFlyerRepository(
        @Named("appContext") appContext: Context
    ): AppsFlyerRepository {
        return AppsFlyerRepository(appContext)
    }
}
