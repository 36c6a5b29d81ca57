/*
 * Wraps two news values kept in PreferencesHelper, the time of the last fetch in UTC milliseconds
 * and the unread flag, reading and writing through on every access with no caching here.
 */
package jp.co.syvovio.movieplayer.data.source.information.service

import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper

/**
 * データ取得インターフェース.
 *
 * @property preference SharedPreferences用
 */
class NotificationPrefService(private val preference: PreferencesHelper) {

    /**
     * お知らせ 最後に取得した時間 (Timestamp(UTC))
     */
    var newsLastTime: Long
        get() {
            return preference.informationNewsLastTime
        }
        set(value) {
            preference.informationNewsLastTime = value
        }

    /**
     * お知らせ 未読かどうかのステータス
     */
    var newsUpdateStatus: Boolean
        get() {
            return preference.informationNewsUpdateState
        }
        set(value) {
            preference.informationNewsUpdateState = value
        }
}
