package jp.co.syvovio.movieplayer.data.source.catalogs.entity.config

import com.squareup.moshi.Json

/**
 * Entrance (splash) ad settings. isEnabledAd is the splash_ad_display_flag of the config.
 */
data class EntranceAdConfig(
    @Json(name = "splash_ad_display_flag")
    val isEnabledAd: Boolean = false,
    val splash_ad_skip_button_alpha: Float = 0f,
    val splash_ad_auto_skip_sec: Int = 0,
    val splash_ad_skip_day: Int = 0
) {
    val splash_ad_display_flag: Boolean
        get() = isEnabledAd
}
