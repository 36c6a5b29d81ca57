/*
 * Picks which live badge is visible from the item's hasLiveStarted result, keeping at most one of
 * the two buttons shown.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import timber.log.Timber

/**
 * ライブ配信バッジをBindingする補助クラス
 */
object LiveBadgeBinder {
    /**
     * @param item 配信データ
     * @param nowButton 放送中バッジ。放送中の場合のみ表示される
     * @param beforeButton 放送前バッジ。放送前の場合のみ表示される
     */
    fun bind(
        item: EpisodeData,
        nowButton: MaterialButton,
        beforeButton: MaterialButton
    ) {
        Timber.d("[bind]")
        when (item.hasLiveStarted()) {
            true -> {
                nowButton.isVisible = true
                beforeButton.isVisible = false
            }
            false -> {
                nowButton.isVisible = false
                beforeButton.isVisible = true
            }
            else -> {
                nowButton.isVisible = false
                beforeButton.isVisible = false
            }
        }
    }
}
