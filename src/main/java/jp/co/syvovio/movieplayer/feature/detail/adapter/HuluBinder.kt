/*
 * Shows or hides an episode's external link area and makes a click open that URL outside the app
 * through ExternalWebSite; bind passes the same view as both the shown layout and the click
 * target.
 */
package jp.co.syvovio.movieplayer.feature.detail.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.util.ExternalWebSite
import timber.log.Timber

/**
 * 「Hulu」コンポーネントへのバインダ処理
 */
object HuluBinder {

    /**
     * Huluリンクのバインド処理
     *
     * @param context コンテキスト
     * @param layout レイアウト
     * @param clickable クリック領域
     * @param url リンクURL
     */
    fun bindHuluLink(context: Context, layout: View, clickable: View, url: String?) {
        Timber.d("[bindHuluLink] url: $url")
        // A null, empty or blank URL hides the layout and clears the listener, so a recycled view
        // never keeps a stale link from an earlier item.
        if (url.isNullOrBlank()) {
            layout.visibility = View.GONE
            clickable.setOnClickListener(null)
        } else {
            layout.visibility = View.VISIBLE
            // クリック処理
            clickable.setOnClickListener { ExternalWebSite.openWebsiteUri(context, uri = Uri.parse(url) ) }
        }
    }

    fun bind(context: Context, layout: View, item: EpisodeData) {
        Timber.d("[bind]")
        bindHuluLink(context, layout, layout, item.huluLink)
    }
}
