/*
 * Provides the default base URL, API key and project ID constants for the playback API.
 */
package jp.co.syvovio.movieplayer.data.source.playback.config

object PlaybackApiDef {
    const val BASE_URL = "https://playback.api.streaks.jp"
    const val API_KEY = "YOUR_API_KEY"
    const val PROJECT_ID = "YOUR_PROJECT_ID"
}
