/*
 * Hosts binding helpers for the shared my-list button layout; the private helper takes the layout
 * and its clickable view as separate views.
 */
package jp.co.syvovio.movieplayer.feature.favorite

import android.content.Context
import android.view.View

import jp.co.syvovio.movieplayer.databinding.LayoutShareMylistButtonBinding

import timber.log.Timber

object FavoriteBinder {

    /**
     * マイリスト
     */
    fun bindFavorite(context: Context, binding: LayoutShareMylistButtonBinding, id: Int) {
    }

    private fun bindFavoriteButton(context: Context, layout: View, clickable: View) {
        Timber.d("[bindFavoriteButton]")
    }
}
