/*
 * Holds one Firebase Analytics custom event as an immutable set of string parameters, each
 * defaulting to a placeholder from the companion object so a caller sets only the fields it knows,
 * such as FaEvent("play", movie_id = "m1"). logEvent first writes every value to the Timber info
 * log through log(), then sends the event under event_name with a fixed platform_division plus all
 * sixteen fields as string parameters. The parameter keys match the constructor property names,
 * and FaScreen reuses the tap_data defaults from this companion object, so both kinds of event
 * share one key set.
 */
package jp.co.syvovio.movieplayer.model.fa

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import timber.log.Timber

/**
 * FA Event  パラメータ。
 */
data class FaEvent (
        /** イベント名 */
        val event_name: String,
        /** 端末ID  */
        val terminal_name: String = TERMINAL_NAME,
        /** 画面名  */
        val screen_name: String = SCREEN_NAME,
        /** 番組名  */
        val program_name: String = PROGRAM_NAME,
        /** 番組ID  */
        val program_id: String = PROGRAM_ID,
        /** 動画名  */
        val movie_name: String = MOVIE_NAME,
        /** 動画ID  */
        val movie_id: String = MOVIE_ID,
        /** 検索キーワード  */
        val keyword: String = KEYWORD,
        /** イベント補足情報  */
        val event_label: String = EVENT_LABEL,
        /** イベント操作情報  */
        val event_action: String = EVENT_ACTION,
        /** タップデータ1 */
        val tap_data1: String = TAP_DATA1,
        /** タップデータ2  */
        val tap_data2: String = TAP_DATA2,
        /** タップデータ3  */
        val tap_data3: String = TAP_DATA3,
        /** タップデータ4  */
        val tap_data4: String = TAP_DATA4,
        /** タップデータ5 */
        val tap_data5: String = TAP_DATA5,
        /** タップデータ6  */
        val tap_data6: String = TAP_DATA6
) {


    lateinit var faRepository: FaRepository

    /**
     * FirebaseAnalyticsにEventイベントを送信する。
     */
    fun logEvent(fa: FirebaseAnalytics) {
        //ログ表示。
        log()

        // イベントパラメータ
        fa.logEvent(event_name) {
            // platform_division is not a constructor field, so every event sent here carries the
            // companion constant and callers cannot override it; keys are spelled exactly as the
            // property names, and renaming a key changes what Firebase receives. For
            // FaEvent("play"), the event "play" is sent with movie_id "(not set)" and the other
            // fields at their defaults.
            param("platform_division", PLATFORM_DIVISION)
            param("terminal_name", terminal_name)
            param("screen_name", screen_name)
            param("program_name", program_name)
            param("program_id", program_id)
            param("movie_name", movie_name)
            param("movie_id", movie_id)
            param("keyword", keyword)
            param("event_label", event_label)
            param("event_action", event_action)
            param("tap_data1", tap_data1)
            param("tap_data2", tap_data2)
            param("tap_data3", tap_data3)
            param("tap_data4", tap_data4)
            param("tap_data5", tap_data5)
            param("tap_data6", tap_data6)
        }
    }


    /**
     * Writes one info line per value, after a separator line, in the same order the parameters are
     * sent, so a logged block can be matched against the reported event; whether anything appears
     * depends on which Timber trees the app has planted.
     */
    fun log() {
        Timber.i("[FaEvent] -----------------------")
        Timber.i("[FaEvent] event_name: $event_name")
        Timber.i("[FaEvent] platform_division: $PLATFORM_DIVISION")
        Timber.i("[FaEvent] terminal_name: $terminal_name")
        Timber.i("[FaEvent] screen_name: $screen_name")
        Timber.i("[FaEvent] program_name: $program_name")
        Timber.i("[FaEvent] program_id: $program_id")
        Timber.i("[FaEvent] movie_name: $movie_name")
        Timber.i("[FaEvent] movie_id: $movie_id")
        Timber.i("[FaEvent] keyword: $keyword")
        Timber.i("[FaEvent] event_label: $event_label")
        Timber.i("[FaEvent] event_action: $event_action")
        Timber.i("[FaEvent] tap_data1: $tap_data1")
        Timber.i("[FaEvent] tap_data2: $tap_data2")
        Timber.i("[FaEvent] tap_data3: $tap_data3")
        Timber.i("[FaEvent] tap_data4: $tap_data4")
        Timber.i("[FaEvent] tap_data5: $tap_data5")
        Timber.i("[FaEvent] tap_data6: $tap_data6")
    }

    /**
     * Compile-time defaults for the constructor parameters above; FaScreen reads TAP_DATA1 to
     * TAP_DATA6 from here, so changing them also changes the tap values in every screen event.
     */
    companion object {
        /** アプリ種類 */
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

        /** イベント補足情報  */
        const val EVENT_LABEL = "(no set)"

        /** イベント操作情報  */
        const val EVENT_ACTION = "(no set)"

        /** タップデータ1  */
        const val TAP_DATA1 = "(not set)"

        /** タップデータ2  */
        const val TAP_DATA2 = "(not set)"

        /** タップデータ3  */
        const val TAP_DATA3 = "(not set)"

        /** タップデータ4  */
        const val TAP_DATA4 = "(not set)"

        /** タップデータ5  */
        const val TAP_DATA5 = "(not set)"

        /** タップデータ6  */
        const val TAP_DATA6 = "(not set)"
    }


}
