package jp.co.syvovio.movieplayer.data.source.ad.config

/**
 * Settings of the ad API.
 */
class AdApiConfig(
    val baseUrl: String
)
