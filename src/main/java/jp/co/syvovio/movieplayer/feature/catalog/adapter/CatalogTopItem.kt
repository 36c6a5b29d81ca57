package jp.co.syvovio.movieplayer.feature.catalog.adapter

import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylist

/**
 * Catalog Topの1行分: プレイリストとその行で使うAdapter
 */

class CatalogTopItem (
    val playlist: CatalogsPlaylist,
    val adapter: Any
)
