/*
 * Holds one playable item: its media, ads, extra ad fields, subtitles and thumbnails. The helpers
 * filter ads by exact type string or turn all ads into player client-side ad objects.
 */
package jp.co.syvovio.movieplayer.model

import jp.melrovio.streaksplayer.model.STRCSAIAd
import jp.melrovio.streaksplayer.model.STRMedia

data class PlaybackSource(
    val id: String,
    val refId: String,
    val name: String,
    val source: STRMedia,
    val ads: List<Ad>,
    val adFields: Map<String, Any>,
    val subtitles: List<Subtitle>,
    val thumbnails: List<Thumbnail>,
) {
    data class Ad(
        val type: String,
        val src: String,
        val timeOffset: String?,
    )

    data class Subtitle(
        val id: String,
        val src: String,
        val srcLang: String,
        val label: String,
        val type: String,
    )

    data class Thumbnail(
        val id: String,
        val src: String,
        val type: String,
    )

    fun hasVmapSrc(): Boolean {
        return ads.any { it.type == "vmap" }
    }

    fun hasVastSrc(): Boolean {
        return ads.any { it.type == "vast" }
    }

    /**
     * Returns the src of the first vmap entry, or null when there is none.
     */
    fun getVmapSrc(): String? {
        return ads.find { it.type == "vmap" }?.src
    }

    /**
     * Converts every ad whatever its type, keeps list order and passes a null timeOffset through
     * unchanged.
     */
    fun getCsaiAds(): List<STRCSAIAd> {
        return ads.map { item ->
            STRCSAIAd(
                item.type,
                item.src,
                item.timeOffset,
            )
        }
    }
}
