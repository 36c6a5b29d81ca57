/*
 * Immutable pair of a GAID string and its opt-out flag.
 */
package jp.co.syvovio.movieplayer.model

/**
 * オプトインステートの構造体.
 */
data class OptInState(val gaid: String, val optOut: Boolean) {

    companion object {

        /** 初期値に使用する GAID. */
        const val GAID_NONE = "00000000-0000-0000-0000-000000000000"
    }
}
