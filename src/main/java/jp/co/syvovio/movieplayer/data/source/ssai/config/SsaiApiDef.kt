/*
 * Defines a fixed base URL constant for the SSAI API.
 */
package jp.co.syvovio.movieplayer.data.source.ssai.config

object SsaiApiDef {
    const val BASE_URL = "https://ssai.api.streaks.jp/v1"
}
