/*
 * Reads the user's first preferred locale and tests whether it is Japanese.
 */
package jp.co.syvovio.movieplayer.util

import android.content.Context

import androidx.core.os.ConfigurationCompat

import java.util.Locale

object MyLocale {

    fun getCurrent(context: Context): Locale {
        val configuration = context.resources.configuration
        val locales = ConfigurationCompat.getLocales(configuration)
        return locales.get(0)
    }

    fun isJapanese(context: Context): Boolean {
        return isJapanese(getCurrent(context))
    }

    fun isJapanese(locale: Locale): Boolean {
        return when (locale) {
            // The when compares with equals, so only ja and ja_JP match exactly. A Japanese locale
            // with any other country, script or variant returns false.
            Locale.JAPAN,
            Locale.JAPANESE -> true
            else -> false
        }
    }

}
