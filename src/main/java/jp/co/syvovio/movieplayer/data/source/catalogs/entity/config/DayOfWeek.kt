package jp.co.syvovio.movieplayer.data.source.catalogs.entity.config

/**
 * A weekday page of the programme list and the ref id of its playlist.
 */
data class DayOfWeek(
    val id: String,
    val label: String?,
    val play_list_id: String?
)
