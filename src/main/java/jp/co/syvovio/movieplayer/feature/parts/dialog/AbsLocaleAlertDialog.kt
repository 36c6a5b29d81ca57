/*
 * Dialog base whose title and message come from subclasses for a language code. The language is
 * chosen from the device locale, and the texts go straight to ___dispatch without any resource
 * lookup.
 */
package jp.co.syvovio.movieplayer.feature.parts.dialog

import android.content.Context

import androidx.fragment.app.Fragment

import java.io.Serializable

import jp.co.syvovio.movieplayer.util.MyLocale

import timber.log.Timber

abstract class AbsLocaleAlertDialog<T: Serializable> (
    name    : String,
    positiveResId : Int,
    negativeResId : Int,
    neutralResId  : Int,
    cancellable       : Boolean             = true,
    dismissPositive:Boolean=true,dismissNegative:Boolean=true,dismissNeutral:Boolean=true
): AbsAlertDialog(name, positiveResId, negativeResId, neutralResId,cancellable,dismissPositive,dismissNegative,dismissNeutral) {

    // 言語取得
    protected open fun getLang(context: Context): String = if (MyLocale.isJapanese(context)) "ja" else "en"

    // 言語切り替え
    protected fun getLocaleText(map: Map<String, String>, lang: String): String = map[lang] ?: map["ja"] ?: map["en"] ?: map.values.firstOrNull() ?: ""

    // タイトル取得により継承複数に委ねる。
    protected abstract fun getTitle(data: T?, lang: String): String

    // メッセージ取得により継承複数に委ねる。
    protected abstract fun getMessage(data: T?, lang: String): String

    protected fun _dispatch(self: Fragment, data: T): Boolean {
        Timber.d("[_dispatch]")
        // Returns false without showing anything when the fragment has no context.
        val lang = getLang(self.context ?: return false)
        return ___dispatch(
            self,
            getTitle(data, lang),
            getMessage(data, lang),
            data
        )
    }
}
