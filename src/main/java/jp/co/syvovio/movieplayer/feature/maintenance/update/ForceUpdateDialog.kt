/*
 * Gives the force update dialog its text and sends its button results to onToStore and onToClose,
 * which a subclass supplies. dispatch logs, defers to the base class's _dispatch and returns its
 * Boolean. Title and message are the language-specific text from getLocaleText, or empty strings
 * when data is null.
 */
package jp.co.syvovio.movieplayer.feature.maintenance.update

import androidx.fragment.app.Fragment
import java.io.Serializable
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.AbsLocaleAlertDialog
import jp.co.syvovio.movieplayer.model.MaintenanceData
import timber.log.Timber

/**
 * 強制アップデートダイアログ。タイトルと本文はアップデート情報の言語別の文言。
 * 「ストアへ」で[onToStore]、「閉じる」で[onToClose]。キャンセル不可。
 */
abstract class ForceUpdateDialog : AbsLocaleAlertDialog<MaintenanceData.Update>(
    "ForceUpdateDialog",
    R.string.force_update_store_button,
    R.string.force_update_close_button,
    0,
    false
) {

    fun dispatch(fragment: Fragment, data: MaintenanceData.Update): Boolean {
        Timber.d("[dispatch]")
        return _dispatch(fragment, data)
    }

    abstract fun onToStore(self: Fragment, data: MaintenanceData.Update)

    abstract fun onToClose(self: Fragment, data: MaintenanceData.Update)

    override fun getTitle(data: MaintenanceData.Update?, lang: String): String =
        data?.let { getLocaleText(it.title, lang) } ?: ""

    override fun getMessage(data: MaintenanceData.Update?, lang: String): String =
        data?.let { getLocaleText(it.message, lang) } ?: ""

    /**
     * The Serializable result is cast back, and a null or another type calls nothing.
     */
    final override fun onPositive(self: Fragment, data: Serializable?) {
        (data as? MaintenanceData.Update)?.let { onToStore(self, it) }
    }

    final override fun onNegative(self: Fragment, data: Serializable?) {
        (data as? MaintenanceData.Update)?.let { onToClose(self, it) }
    }

    /**
     * The neutral result is ignored.
     */
    final override fun onNeutral(self: Fragment, data: Serializable?) = Unit

    /**
     * A cancel is treated like the close button.
     */
    final override fun onCancel(self: Fragment, data: Serializable?) {
        (data as? MaintenanceData.Update)?.let { onToClose(self, it) }
    }
}
