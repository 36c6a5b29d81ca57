/*
 * Moshi model of the maintenance JSON, with every property nullable so absent keys decode to null;
 * dates are kept as raw strings for later parsing.
 */
package jp.co.syvovio.movieplayer.data.source.maintenance.entity

import com.squareup.moshi.Json

class MaintenanceApiData(
        /** ペア番組インデックス */
        @Json(name = "tdg_pair_program_index") val tdg_pair_program_index: Int?,
        /** マーケットURL */
        @Json(name = "market_url") val market_url: String?,
        @Json(name = "update") val update: Update?,
        @Json(name = "maintenance") val maintenance: Maintenance?
) {
    /**
     * Title and message map language keys to text, one entry per language.
     */
    data class Update(
            /** アプリの最低バージョン */
            @Json(name = "required_device_version") val required_device_version: Int?,
            /** アプリの最低バージョン時の表示開始日付 */
            @Json(name = "view_start_date") val view_start_date: String?,
            /** アプリの最低バージョン時の表示終了日付 */
            @Json(name = "view_end_date") val view_end_date: String?,
            /** アプリの最低バージョン時のダイアログタイトルテキスト（言語毎） */
            @Json(name = "title") val title: Map<String, String>?,
            /** アプリの最低バージョン時のダイアログメッセージテキスト（言語毎） */
            @Json(name = "message") val message: Map<String, String>?
    )

    /**
     * Title and message are typed Any?, so with Moshi's default object handling a JSON string
     * arrives as String and a JSON object as a Map, and the type must be checked before use.
     */
    data class Maintenance (
            /** メンテナンス開始日付 */
            @Json(name = "view_start_date") val view_start_date: String?,
            /** メンテナンス終了日付 */
            @Json(name = "view_end_date") val view_end_date: String?,
            /** メンテナンス画面のURL */
            @Json(name = "url") val url: String?,
            /** ダイアログタイトルテキスト */
            @Json(name = "title") val title: Any?,
            /** ダイアログメッセージテキスト */
            @Json(name = "message") val message: Any?
    )
}
