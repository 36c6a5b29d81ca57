/*
 * Builds the config objects for each remote API and for the catalog and playback features, once
 * per graph, and logs each build through Timber. Base URLs and fixed endpoint URLs pass through
 * backend, which reads a system property at the moment a config is first built. API keys, ids,
 * site names and the VR playback and live URLs go in unchanged. The VR config also takes the
 * package name from the application context.
 */
package jp.co.syvovio.movieplayer.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import jp.co.syvovio.movieplayer.data.source.ad.config.AdApiConfig
import jp.co.syvovio.movieplayer.data.source.catalogs.config.CatalogsApiConfig
import jp.co.syvovio.movieplayer.data.source.information.config.NotificationApiConfig
import jp.co.syvovio.movieplayer.data.source.information.config.NotificationApiDef
import jp.co.syvovio.movieplayer.data.source.maintenance.config.MaintenanceApiConfig
import jp.co.syvovio.movieplayer.data.source.maintenance.config.MaintenanceApiDef
import jp.co.syvovio.movieplayer.data.source.playback.config.PlaybackApiConfig
import jp.co.syvovio.movieplayer.data.source.playback.config.PlaybackApiDef
import jp.co.syvovio.movieplayer.data.source.ssai.config.SsaiApiConfig
import jp.co.syvovio.movieplayer.data.source.ssai.config.SsaiApiDef
import jp.co.syvovio.movieplayer.data.source.video.config.VideoApiConfig
import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig
import jp.co.syvovio.movieplayer.feature.config.CatalogFeatureConfig
import jp.co.syvovio.movieplayer.feature.config.PlaybackFeatureConfig
import jp.co.syvovio.movieplayer.feature.config.PlaybackFeatureDef

import okhttp3.HttpUrl.Companion.toHttpUrl

import timber.log.Timber

/**
 * The settings of every backend the app calls. Each base URL goes through [backend]: the system
 * property [BACKEND_PROPERTY] (for example "http://127.0.0.1:8080"), when set, replaces the scheme,
 * host and port of every one of them; unset, the hosts written here stay.
 */
@Module
object ConfigModule {

    /**
     * Read with System.getProperty. It has to be set before a config is first requested, because
     * the singleton results keep the URLs computed at that time.
     */
    const val BACKEND_PROPERTY = "movieplayer.backend"

    private const val CATALOGS_CONFIG_BASE_URL = "https://app-config.example/"
    /**
     * Derived from the base, so backend keeps the path android/config.json under whatever host the
     * setting gives.
     */
    private const val CATALOGS_CONFIG_URL = "${CATALOGS_CONFIG_BASE_URL}android/config.json"
    private const val CATALOGS_BASE_URL = "https://catalogs.example/"
    private const val CONTENT_BASE_URL = "https://content.example/"
    private const val CATALOGS_API_KEY = "YOUR_CATALOGS_API_KEY"
    private const val CONTENT_API_KEY = "YOUR_CONTENT_API_KEY"
    private const val CONTENT_GALLERY_KEY = "YOUR_GALLERY_KEY"
    private const val CATALOGS_TEAM_ID = "YOUR_TEAM_ID"
    private const val CATALOGS_CATALOG_ID = "YOUR_CATALOG_ID"
    private const val CATALOGS_PROJECT_ID = "YOUR_PROJECT_ID"

    private const val VR_AD_BASE_URL = "https://vr-beacon.example/"
    private const val VR_SITE = "video.broadcaster.example"
    private const val VR_ACCOUNT_ID = "YOUR_VR_ACCOUNT_ID"
    private const val VR_PB_URL = "https://video.broadcaster.example/app/vod"
    private const val VR_LV_URL = "https://video.broadcaster.example/app/live"

    private const val VIDEO_BASE_URL = "https://video-api.example/"
    private const val VIDEO_POLICY_KEY = "YOUR_POLICY_KEY"
    private const val VIDEO_ACCOUNT_ID = "YOUR_ACCOUNT_ID"

    private const val AD_BASE_URL = "https://ad-api.example/"

    private const val PAGER_OFFSCREEN_PAGE_LIMIT = 1

    /**
     * Gives the URL with the scheme, host and port of the backend setting, path and query kept.
     */
    fun backend(url: String): String {
        // Null when the property is unset. A blank value counts the same, so an empty setting
        // leaves every URL as written.
        val setting = System.getProperty(BACKEND_PROPERTY)
        if (setting.isNullOrBlank()) {
            return url
        }
        // Both parse with OkHttp's toHttpUrl, which throws IllegalArgumentException on a malformed
        // value, so a bad property fails the provider that called this.
        val target = setting.toHttpUrl()
        val source = url.toHttpUrl()
        // Only scheme, host and port change. target.port is the explicit port or the scheme's
        // default, so a setting of scheme http and host h with no port gives port 80, which
        // toString then leaves out.
        val replaced = source.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
            .toString()
        // A base without a path ("https://host") keeps its form without the trailing slash.
        return if (!url.endsWith("/") && source.encodedPath == "/" && source.query == null) {
            // HttpUrl's encodedPath is never empty, so toString of a host-only URL ends in a slash
            // the caller did not write. Only that case is trimmed; a source ending in a slash or
            // carrying a query keeps its form.
            replaced.removeSuffix("/")
        } else {
            replaced
        }
    }

    /**
     * The base URL from PlaybackApiDef goes through backend, while the key and project id pass
     * unchanged.
     */
    @Singleton
    @Provides
    fun providePlaybackApiConfig(): PlaybackApiConfig {
        Timber.d("[providePlaybackApiConfig]")
        return PlaybackApiConfig(
            backend(PlaybackApiDef.BASE_URL),
            PlaybackApiDef.API_KEY,
            PlaybackApiDef.PROJECT_ID
        )
    }

    @Singleton
    @Provides
    fun provideSsaiApiConfig(): SsaiApiConfig {
        Timber.d("[provideSsaiApiConfig]")
        return SsaiApiConfig(backend(SsaiApiDef.BASE_URL))
    }

    @Singleton
    @Provides
    fun provideCatalogsApiConfig(): CatalogsApiConfig {
        Timber.d("[provideCatalogsApiConfig]")
        // Three parts: the config host with its config.json URL, the catalogs host and the content
        // host all go through backend. The team and catalog ids are shared by the Catalogs and
        // Content parts.
        return CatalogsApiConfig(
            CatalogsApiConfig.Config(
                backend(CATALOGS_CONFIG_BASE_URL),
                backend(CATALOGS_CONFIG_URL)
            ),
            CatalogsApiConfig.Catalogs(
                backend(CATALOGS_BASE_URL),
                CATALOGS_API_KEY,
                CATALOGS_TEAM_ID,
                CATALOGS_CATALOG_ID,
                CATALOGS_PROJECT_ID
            ),
            CatalogsApiConfig.Content(
                backend(CONTENT_BASE_URL),
                CONTENT_API_KEY,
                CONTENT_GALLERY_KEY,
                CATALOGS_TEAM_ID,
                CATALOGS_CATALOG_ID
            )
        )
    }

    @Singleton
    @Provides
    fun provideMaintenanceApiConfig(): MaintenanceApiConfig {
        Timber.d("[provideMaintenanceApiConfig]")
        // Both the base and the full maintenance URL are redirected, so the full URL keeps its own
        // path under the new host.
        return MaintenanceApiConfig(
            backend(MaintenanceApiDef.BASE_URL),
            backend(MaintenanceApiDef.MAINTENANCE_URL)
        )
    }

    @Singleton
    @Provides
    fun provideNotificationApiConfig(): NotificationApiConfig {
        Timber.d("[provideNotificationApiConfig]")
        return NotificationApiConfig(
            backend(NotificationApiDef.BASE_URL),
            backend(NotificationApiDef.NEWS_URL)
        )
    }

    /**
     * The application id names the app to the measurement.
     */
    @Singleton
    @Provides
    fun provideVrApiConfig(
        @Named("appContext") appContext: Context
    ): VrApiConfig {
        Timber.d("[provideVrApiConfig]")
        val appName = appContext.packageName
        // Only the Ad base URL goes through backend; the Pb and Lv URLs and the site stay as
        // written whatever the property holds. appName is the package name, shared by all three
        // parts.
        return VrApiConfig(
            VrApiConfig.Ad(backend(VR_AD_BASE_URL), appName, VR_SITE),
            VrApiConfig.Pb(VR_ACCOUNT_ID, appName, VR_PB_URL),
            VrApiConfig.Lv(appName, VR_LV_URL)
        )
    }

    @Singleton
    @Provides
    fun provideVideoApiConfig(): VideoApiConfig {
        Timber.d("[provideVideoApiConfig]")
        return VideoApiConfig(backend(VIDEO_BASE_URL), VIDEO_POLICY_KEY, VIDEO_ACCOUNT_ID)
    }

    @Singleton
    @Provides
    fun provideAdApiConfig(): AdApiConfig {
        Timber.d("[provideAdApiConfig]")
        return AdApiConfig(backend(AD_BASE_URL))
    }

    @Singleton
    @Provides
    fun provideCatalogFeatureConfig(
        @Named("appContext") appContext: Context
    ): CatalogFeatureConfig {
        // The package name is only logged; the config carries just PAGER_OFFSCREEN_PAGE_LIMIT,
        // which is 1.
        Timber.d("[provideCatalogFeatureConfig] ${appContext.packageName}")
        return CatalogFeatureConfig(PAGER_OFFSCREEN_PAGE_LIMIT)
    }

    @Singleton
    @Provides
    fun providePlaybackFeatureConfig(): PlaybackFeatureConfig {
        Timber.d("[providePlaybackFeatureConfig]")
        // Both timeouts come from PlaybackFeatureDef unchanged.
        return PlaybackFeatureConfig(
            PlaybackFeatureDef.VAST_LOAD_TIMEOUT_MILLIS,
            PlaybackFeatureDef.MEDIA_LOAD_TIMEOUT_MILLI
        )
    }
}
