package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import jp.co.syvovio.movieplayer.lib.moshi.SingleToArray

/**
 * Availability
 */
class Availability(
    @SingleToArray val offers: List<Offers>?,
    val type: String?
) {

    /**
     * Offers
     */
    class Offers(
        val offering_type: String?,
        val window_start:String? ,
        val window_end: String?,
        val is_live: Boolean?
    )
}
