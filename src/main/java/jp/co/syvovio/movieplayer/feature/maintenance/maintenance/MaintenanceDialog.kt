/*
 * Gives the maintenance dialog its text and maps its button results onto two hooks that a subclass
 * must fill in. dispatch logs, hands the fragment and data to the base class's _dispatch, and
 * returns its Boolean. Results come back as Serializable, so each handler casts them to
 * MaintenanceData.Maintenance and does nothing when the data is null or of another type.
 */
package jp.co.syvovio.movieplayer.feature.maintenance.maintenance

import androidx.fragment.app.Fragment
import java.io.Serializable
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.AbsLocaleAlertDialog
import jp.co.syvovio.movieplayer.model.MaintenanceData
import timber.log.Timber

/**
 * メンテナンスダイアログ。タイトルと本文はメンテナンス情報の言語別の文言。
 * 「閉じる」で[onToClose]。「詳細」で[onToLink]、ダイアログは閉じない。キャンセル不可。
 */
abstract class MaintenanceDialog : AbsLocaleAlertDialog<MaintenanceData.Maintenance>(
    "MaintenanceDialog",
    R.string.maintenance_close_button,
    0,
    R.string.maintenance_link_button,
    false,
    dismissNeutral = false
) {

    fun dispatch(fragment: Fragment, data: MaintenanceData.Maintenance): Boolean {
        Timber.d("[dispatch]")
        return _dispatch(fragment, data)
    }

    abstract fun onToClose(self: Fragment, data: MaintenanceData.Maintenance)

    abstract fun onToLink(self: Fragment, data: MaintenanceData.Maintenance)

    /**
     * No data gives an empty title rather than null.
     */
    override fun getTitle(data: MaintenanceData.Maintenance?, lang: String): String =
        data?.let { getLocaleText(it.title, lang) } ?: ""

    override fun getMessage(data: MaintenanceData.Maintenance?, lang: String): String =
        data?.let { getLocaleText(it.message, lang) } ?: ""

    final override fun onPositive(self: Fragment, data: Serializable?) {
        (data as? MaintenanceData.Maintenance)?.let { onToClose(self, it) }
    }

    /**
     * The negative slot has no hook, and its result is dropped.
     */
    final override fun onNegative(self: Fragment, data: Serializable?) = Unit

    final override fun onNeutral(self: Fragment, data: Serializable?) {
        (data as? MaintenanceData.Maintenance)?.let { onToLink(self, it) }
    }

    /**
     * A cancel ends the same way as the close button, through onToClose.
     */
    final override fun onCancel(self: Fragment, data: Serializable?) {
        (data as? MaintenanceData.Maintenance)?.let { onToClose(self, it) }
    }
}
