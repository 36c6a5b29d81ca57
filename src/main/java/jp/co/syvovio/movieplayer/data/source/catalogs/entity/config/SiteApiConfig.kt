package jp.co.syvovio.movieplayer.data.source.catalogs.entity.config

/**
 * Site config: the outside URLs by type.
 */
data class SiteApiConfig(
    val other_urls: List<Url>?
) {
    data class Url(
        val type: String?,
        val url: String?
    )
}
