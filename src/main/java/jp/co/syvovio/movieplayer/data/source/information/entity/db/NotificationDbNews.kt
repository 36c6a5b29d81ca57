package jp.co.syvovio.movieplayer.data.source.information.entity.db

/**
 * お知らせ情報データ（DB）
 *
 * @property message お知らせテキスト
 * @property publishStart 公開開始日時（ミリ秒）
 * @property publishEnd 公開終了日時（ミリ秒）
 */
data class NotificationDbNews(
    val message: String,
    val publishStart: Long,
    val publishEnd: Long?
) {
    /**
     * Column names use a leading underscore, like TABLE_NAME; _publish_end backs the nullable
     * publishEnd, so readers must allow a missing value.
     */
    companion object {
        const val TABLE_NAME = "_news"

        const val COLUMN_MESSAGE = "_message"
        const val COLUMN_PUBLISH_START = "_publish_start"
        const val COLUMN_PUBLISH_END = "_publish_end"
    }
}
