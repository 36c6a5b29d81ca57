/*
 * Declares a named dialog that takes a fragment's activity-result callback and returns a Boolean.
 */
package jp.co.syvovio.movieplayer.lib.dialog

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * 標準のダイアログのインタフェース
 */
interface AcDialog {
    val name: String

    fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
