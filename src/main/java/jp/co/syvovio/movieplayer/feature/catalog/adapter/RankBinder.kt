/*
 * Shows a rank mark with its number when the rank is within the threshold, and hides the mark and
 * texts otherwise. When a second text view is given, the mark background and the choice of text
 * depend on the rank.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import jp.co.syvovio.movieplayer.R
import timber.log.Timber

object RankBinder {
    /**
     * マークの表示を制御し、そのマークにランクを表示する
     * @param mark マーク
     * @param markBackgroundResId マークの背景画像のリソースID
     * @param text1 マーク上のテキスト1
     * @param text2 マーク上のテキスト2（ランクの桁数により表示／非表示が切り替わる）
     * @param rank ランク
     * @param rankThreshold ランクを表示する閾値
     */
    fun bind(
        mark: View,
        markBackgroundResId: Int?,
        text1: TextView,
        text2: TextView?,
        rank: Int,
        rankThreshold: Int
    ) {
        Timber.d("[bind]")

        if (rank <= rankThreshold) {
            mark.isVisible = true
            markBackgroundResId?.let { mark.setBackgroundResource(it) }

            val rankStr = rank.toString()
            // When text2 is given, the background set above is replaced: ranks 1 to 3 get
            // bg_ranking and higher ranks get bg_ranking_under_top3. Ranks below 10 go in text1
            // and the others in text2, e.g. rank 12 shows "12" in text2.
            if (text2 != null) {
                if (rank < 4) {
                    mark.setBackgroundResource(R.drawable.bg_ranking)
                } else {
                    mark.setBackgroundResource(R.drawable.bg_ranking_under_top3)
                }
                if (rank < 10) {
                    text1.isVisible = true
                    text1.text = rankStr
                    text2.isVisible = false
                } else {
                    text1.isVisible = false
                    text2.isVisible = true
                    text2.text = rankStr
                }
            } else {
                text1.isVisible = true
                text1.text = rankStr
            }
        } else {
            mark.isVisible = false
            text1.isVisible = false
            text2?.isVisible = false
        }
    }
}
