/*
 * Records which screen the user came from and an optional content id, parsed from a referer shaped
 * like screen?key=value&key=value.
 */
package jp.co.syvovio.movieplayer.model

import java.io.Serializable

import jp.co.syvovio.movieplayer.feature.common.EventScreenType

data class RefererData(
    var eventScreenType: EventScreenType?,
    var contentId: String? = null,
) : Serializable {
    companion object {
        const val REFERER_ARG_KEY_CONTENT_ID = "content_id"

        /**
         * For "list?content_id=7&x", "list" goes to keyOfOrNull, x maps to "" and contentId
         * becomes "7". Text after a second ? or second = is dropped. A null referer passes null to
         * keyOfOrNull and leaves contentId null.
         */
        fun parseReferer(referer: String?): RefererData {
            val refererArray = referer?.split("?")
            val refererScreen = refererArray?.getOrNull(0)
            val refererArgs = refererArray?.getOrNull(1)?.let {
                it.split("&").mapNotNull { item ->
                    val argsArray = item.split("=")
                    (argsArray.getOrNull(0) ?: return@mapNotNull null) to
                            (argsArray.getOrNull(1) ?: "")
                }.toMap()
            } ?: mapOf()

            return RefererData(
                eventScreenType = EventScreenType.keyOfOrNull(refererScreen),
                contentId = refererArgs[REFERER_ARG_KEY_CONTENT_ID],
            )
        }
    }
}
