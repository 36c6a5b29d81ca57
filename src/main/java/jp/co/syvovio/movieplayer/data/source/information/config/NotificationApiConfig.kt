/*
 * Holds the base and news endpoint addresses, passed in as plain strings.
 */
package jp.co.syvovio.movieplayer.data.source.information.config

class NotificationApiConfig(
        val baseUrl: String,
        val newsUrl: String
)
