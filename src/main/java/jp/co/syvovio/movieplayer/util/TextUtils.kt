/*
 * Trims strings and drops any that end up empty, so blank input becomes null.
 */
package jp.co.syvovio.movieplayer.util

object TextUtils {

    fun trimNull(s: String?): String? {
        if (s == null) return null
        val t = s.trim().toString()
        return when {
            t.isEmpty() -> null
            else -> t
        }
    }

    /**
     * Builds a new list of the trimmed, non-blank entries in their original order. A null list, or
     * one with nothing left after trimming, gives null, never an empty list.
     */
    fun trimNull(l: List<String>?): List<String>? {
        if (l == null) return null
        val newL: MutableList<String> = mutableListOf()
        l.forEach {
            val s = trimNull(it)
            if (!s.isNullOrEmpty()) {
                newL.add(s)
            }
        }
        return when {
            newL.isEmpty() -> null
            else -> newL
        }
    }

}
