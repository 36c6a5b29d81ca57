/*
 * Fixed endpoint strings; the news address extends the base, requesting page 1 with up to 100
 * entries.
 */
package jp.co.syvovio.movieplayer.data.source.information.config

object NotificationApiDef {
    const val BASE_URL = "https://notification-api.example"
    const val NEWS_URL = "$BASE_URL/api/v1/project/sample-project/notifications" +
            "?page=1&limit=100&type_ids=YOUR_TYPE_ID"
}
