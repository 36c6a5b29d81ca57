package jp.co.syvovio.movieplayer.model

/**
 * オプトインステートの変更イベント.
 */
data class OptInEvent(val type: EventType, val optInState: OptInState) {

    /**
     * 変更イベントの種別.
     */
    enum class EventType {
        /** 変更なし. */
        NONE,
        /** オプトアウトに遷移. */
        OPT_OUT,
        /** オプトインに遷移. */
        OPT_IN,
        /** GAID を変更. */
        GAID_RESET
    }

    /**
     * オプトインステートの変更イベントリスナー.
     */
    interface EventListener {

        /**
         * オプトインステートが変更されたときのコールバック.
         *
         * @param event ステートの詳細
         */
        fun onEvent(event: OptInEvent)
    }
}
