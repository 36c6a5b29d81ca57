package jp.co.syvovio.movieplayer.feature.catalog.pager

import java.io.Serializable

/**
 * カタログページ
 */
interface CatalogPage : Serializable {
    /**
     * ページタイトル
     */
    val title: String
}
