/*
 * Callback through which a caller asks for an episode's favorite state to be set to isFavorite.
 */
package jp.co.syvovio.movieplayer.feature.detail

import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

interface FavoriteCallback {
    fun updateFavorite(item: EpisodeData, isFavorite: Boolean)
}
