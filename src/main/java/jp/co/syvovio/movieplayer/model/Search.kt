/*
 * Holds a search keyword with its use count and last-used time; initial() starts both at zero, and
 * touch() advances them.
 */
package jp.co.syvovio.movieplayer.model

import java.io.Serializable

/**
 * 検索のモデルデータ
 */
data class Search(
    /** キーワード */
    val keyword: String,
    /** 回数 */
    var count: Int,
    /** 日付時間 */
    var timestamp: Long
) : Serializable {

    /**
     * Each call raises count by one and sets timestamp to the current wall-clock time in
     * milliseconds.
     */
    fun touch() {
        count += 1
        timestamp = System.currentTimeMillis()
    }

    companion object {
        /**
         * 初期状態の検索データを生成する
         */
        fun initial(keyword: String) = Search(keyword, 0, 0)
    }

}
