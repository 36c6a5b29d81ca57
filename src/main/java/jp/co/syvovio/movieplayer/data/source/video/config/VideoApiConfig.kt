/*
 * Holds the video API base URL, policy key and account id.
 */
package jp.co.syvovio.movieplayer.data.source.video.config

class VideoApiConfig(
        val baseUrl: String,
        val policyKey: String,
        val accountId: String
)
