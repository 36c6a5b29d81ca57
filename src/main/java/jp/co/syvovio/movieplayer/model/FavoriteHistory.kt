/*
 * Pairs an episode's content with its favorite record so both are kept together.
 */
package jp.co.syvovio.movieplayer.model

import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

data class FavoriteHistory(
    val content: EpisodeData,
    val favorite: Favorite
)
