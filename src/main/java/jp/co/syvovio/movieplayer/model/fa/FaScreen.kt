/*
 * Holds one screen-view report for Firebase Analytics, always sent under the fixed event name
 * screen_tracking. The constructor fields default to placeholder constants, and logEvent sends
 * them together with the event-only keys (event_label, event_action, tap_data1 to tap_data6)
 * filled with placeholders, so screen reports carry the same key set as FaEvent. Unlike FaEvent,
 * platform_division can be overridden here, and nothing is logged before sending.
 */
package jp.co.syvovio.movieplayer.model.fa

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

/**
 * 画面FA.
 *
 */
data class FaScreen (
        /** アプリ種類 */
        val platform_division: String= PLATFORM_DIVISION,
        /** 端末ID */
        val terminal_name: String= TERMINAL_NAME,
        /** 画面名  */
        val screen_name: String= SCREEN_NAME,
        /** 番組名  */
        val program_name: String= PROGRAM_NAME,
        /** 番組ID  */
        val program_id: String= PROGRAM_ID,
        /** 動画名  */
        val movie_name: String= MOVIE_NAME,
        /** 動画ID  */
        val movie_id: String= MOVIE_ID,
        /** 検索キーワード  */
        val keyword: String= KEYWORD
) {

    /**
     * FirebaseAnalyticsにScreenイベントを送信する。
     */
    fun logEvent(fa: FirebaseAnalytics) {

        // イベントパラメータ
        fa.logEvent(EVENT_NAME) {
            param("platform_division", platform_division)
            param("terminal_name", terminal_name)
            param("screen_name", screen_name)
            param("program_name", program_name)
            param("program_id", program_id)
            param("movie_name", movie_name)
            param("movie_id", movie_id)
            param("keyword", keyword)

            // This class has no fields for these keys; the two labels are sent as a literal here,
            // while the tap data comes from FaEvent's constants.
            param("event_label", "(not set)")
            param("event_action", "(not set)")
            param("tap_data1", FaEvent.TAP_DATA1)
            param("tap_data2", FaEvent.TAP_DATA2)
            param("tap_data3", FaEvent.TAP_DATA3)
            param("tap_data4", FaEvent.TAP_DATA4)
            param("tap_data5", FaEvent.TAP_DATA5)
            param("tap_data6", FaEvent.TAP_DATA6)
        }
    }

    /**
     * Defaults for the constructor parameters; EVENT_NAME is the only event name this class ever
     * sends.
     */
    companion object {
        /** event_name  */
        const val EVENT_NAME = "screen_tracking"

        /** アプリ種別  */
        const val PLATFORM_DIVISION = "MB"

        /** 端末ID  */
        const val TERMINAL_NAME = "uuid"

        /** 画面名  */
        const val SCREEN_NAME = "(not set)"

        /** 番組名  */
        const val PROGRAM_NAME = "(not set)"

        /** 番組ID  */
        const val PROGRAM_ID = "(not set)"

        /** 動画名  */
        const val MOVIE_NAME = "(not set)"

        /** 動画ID  */
        const val MOVIE_ID = "(not set)"

        /** 検索キーワード  */
        const val KEYWORD = "(not set)"
    }

}
