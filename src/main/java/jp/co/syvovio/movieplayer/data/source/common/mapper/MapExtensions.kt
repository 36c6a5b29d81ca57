package jp.co.syvovio.movieplayer.data.source.common.mapper

/**
 * Puts the value only when it is not null.
 */
fun MutableMap<String, String>.putIf(key: String, value: String?) {
    if (value != null) {
        put(key, value)
    }
}

/**
 * Puts the value, turned to text, only when it is not null.
 */
fun <T> MutableMap<String, String>.putAnyIf(key: String, value: T?, toString: (T) -> String) {
    if (value != null) {
        put(key, toString(value))
    }
}
