package jp.co.syvovio.movieplayer.data.source.catalogs.entity.config

/**
 * Catalog config: the entrance (splash) ad settings and the top tabs.
 */
data class CatalogsConfig(
    val config: EntranceAdConfig?,
    val tabs: List<CatalogsTab>
)
