/*
 * Holds the base URL, API key and project ID used to reach the playback API.
 */
package jp.co.syvovio.movieplayer.data.source.playback.config

class PlaybackApiConfig(
    val baseUrl: String,
    val apiKey: String,
    val projectId: String
)
