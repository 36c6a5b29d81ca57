package jp.co.syvovio.movieplayer.model

import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

/**
 * コンテンツ詳細データモデルクラス。
 */
data class DetailEpisode(
    val viewType: ViewType,
    val contents: List<EpisodeData>? = null,
    var program: EpisodeData? = null
) {
    /** ItemType */
    enum class ViewType(val id: Int, val value: String) {
        /** タイトル 若しくは エピソード */
        TOP_EPISODE(10, "top_episode"),
        /** タイトル 若しくは 番組 */
        TOP_PROGRAM(11, "top_program"),
        /** タイトル - シリーズ */
        TITLE_SERIES(12, "title_series"),
        /** タイトル - おすすめ */
        TITLE_RECOMMEND(13, "title_recommend"),
        /** シリーズ・おすすめ別ID */
        CONTENT(14, "content"),
        /** タイトル - 関連 */
        TITLE_RELATED(15, "title_related"),
        /** ピックアップリスト */
        LIST_PICKUP(17, "list_pickup"),
        /** 新着リスト */
        LIST_NEW(18, "list_new"),
        /** タイトル - ブランドサイト */
        TITLE_BRANDED(19, "title_branded"),
        /** ブランドサイトリスト */
        LIST_BRANDED(20, "list_branded"),
        /** タイトル - 日テレオリジナル */
        TITLE_ORIGINAL(21, "title_original"),
        /** 日テレオリジナルリスト */
        LIST_ORIGINAL(22, "list_original"),
        /** タイトル - ダイジェスト */
        TITLE_DIGEST(23, "title_digest"),
        /** ダイジェストリスト */
        LIST_DIGEST(24, "list_digest"),
        /** タイトル - 配信のお知らせ */
        TITLE_NOTICE(25, "title_notice"),
        /** 配信のお知らせリスト */
        LIST_NOTICE(26, "list_notice"),
        /** タイトル - その他 */
        TITLE_OTHER(27, "title_other"),
        /** その他リスト */
        LIST_OTHER(28, "list_other"),
    }
}
