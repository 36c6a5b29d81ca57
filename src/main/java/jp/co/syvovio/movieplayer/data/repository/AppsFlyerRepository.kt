/*
 * Sends analytics events to the AppsFlyer SDK for content playback, search, home tab selection and
 * in-stream ads. Constructing the class initialises the shared AppsFlyerLib instance with the
 * application context, and start begins tracking. Each event method writes a Timber debug line,
 * then passes a fixed event name and its parameter map to logEvent. The parameter keys and event
 * names live as constants in the companion object.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.content.Context
import com.appsflyer.AppsFlyerLib
import jp.co.syvovio.movieplayer.feature.catalog.home.HomePage
import timber.log.Timber

class AppsFlyerRepository(
    val appContext: Context
) {
    companion object {
        const val TAG = "AppsFlyerRepository:"

        // Event Parameters
        object EventParamKey {
            const val PROGRAM_NAME = "title"
            const val CONTENT_ID = "content_id"
            const val REFERER = "referer"
            const val KEYWORD = "keyword"
            const val GENRE = "genre"
        }

        // Event name
        object EventName {
            const val CONTENT_START = "content_start"
            const val CONTENT_PLAYBACK_SECONDS = "content_start_10sec"
            const val CONTENT_PLAYBACK_PERCENTAGE = "content_start_90percent"
            const val AD_START = "ad_start"
            const val AD_COMPLETE = "ad_complete"
            const val SEARCH = "search"
            const val GENRE_TAB_SELECTED = "genre"
        }

        /**
         * Threshold in seconds that matches the content_start_10sec event name; this class never
         * reads it itself.
         */
        const val EVENT_PLAYBACK_SECONDS = 10L
        /**
         * Fraction of playback that matches the content_start_90percent event name, where 0.9
         * means 90 percent.
         */
        const val EVENT_PLAYBACK_PERCENTAGE = 0.9f
    }

    /**
     * Runs at construction time on the process-wide AppsFlyerLib singleton, with no conversion
     * listener registered.
     */
    val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
        .init("YOUR_APPSFLYER_DEV_KEY", null, appContext)

    /**
     * Starts tracking, then sets debug logging, which is off unless the caller passes true.
     */
    fun start(isDebug: Boolean = false) {
        appsFlyer.start(appContext)
        appsFlyer.setDebugLog(isDebug)
    }

    fun updateDeviceToken(deviceToken: String?) {
        // A null token returns without calling the SDK, but an empty string is still forwarded.
        deviceToken ?: return
        appsFlyer.updateServerUninstallToken(appContext, deviceToken)
    }

    fun eventStartPlayContents(params: Map<String, Any> = emptyMap()) {
        Timber.d("$TAG eventStartPlayContents :: params=$params")
        appsFlyer.logEvent(appContext, EventName.CONTENT_START, params)
    }

    fun eventPlaybackSeconds(params: Map<String, Any> = emptyMap()) {
        Timber.d("$TAG eventPlaybackSeconds :: params=$params")
        appsFlyer.logEvent(appContext, EventName.CONTENT_PLAYBACK_SECONDS, params)
    }

    fun eventPlaybackPercentage(params: Map<String, Any> = emptyMap()) {
        Timber.d("$TAG eventPlaybackPercentage :: params=$params")
        appsFlyer.logEvent(appContext, EventName.CONTENT_PLAYBACK_PERCENTAGE, params)
    }

    fun eventSearch(keyword: String?) {
        // The debug line is written before the check, so empty searches still show in the log but
        // are never sent.
        Timber.d("$TAG eventSearch :: keyword=$keyword")
        if (keyword.isNullOrEmpty()) return
        val params = mapOf(EventParamKey.KEYWORD to keyword)
        appsFlyer.logEvent(appContext, EventName.SEARCH, params)
    }

    fun eventPagerTabSelected(tabItem: Any?) {
        // Only HomePage values send an event, under the name "genre" with the tab label as the
        // genre parameter; any other value, including null, is ignored without logging.
        when (tabItem) {
            is HomePage -> {
                Timber.d("$TAG eventGenreTabSelected :: label=${tabItem.tab.label}")
                val params = mapOf(EventParamKey.GENRE to tabItem.tab.label)
                appsFlyer.logEvent(appContext, EventName.GENRE_TAB_SELECTED, params)
            }
            else -> {
            }
        }
    }

    fun eventStartInStreamAd(params: Map<String, Any> = emptyMap()) {
        Timber.d("$TAG eventStartInStreamAd :: params=$params")
        appsFlyer.logEvent(appContext, EventName.AD_START, params)
    }

    fun eventAllPlayedInStreamAd(params: Map<String, Any> = emptyMap()) {
        Timber.d("$TAG eventAllPlayedInStreamAd :: params=$params")
        appsFlyer.logEvent(appContext, EventName.AD_COMPLETE, params)
    }
}
