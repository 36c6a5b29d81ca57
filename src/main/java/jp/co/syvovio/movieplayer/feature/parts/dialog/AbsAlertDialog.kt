/*
 * Base for alert dialogs in this package: it takes request codes from AlertDialogManager, keyed by
 * dialog name. It keeps one lock flag per instance, guarded by the instance monitor. It turns
 * resource ids or strings into title and message text before handing off to the AcAlertDialog
 * dispatch.
 */
package jp.co.syvovio.movieplayer.feature.parts.dialog

import android.content.Context

import androidx.fragment.app.Fragment

import java.io.Serializable

import jp.co.syvovio.movieplayer.lib.dialog.AcAlertDialog

import timber.log.Timber

abstract class AbsAlertDialog(
    name: String,
    positiveResId: Int,
    negativeResId: Int,
    neutralResId: Int,
    cancellable       : Boolean             = true,
    dismissPositive:Boolean=true,dismissNegative:Boolean=true,dismissNeutral:Boolean=true
    ): AcAlertDialog (name, positiveResId, negativeResId, neutralResId,cancellable,dismissPositive,dismissNegative,dismissNeutral)
{

    // リクエストコード生成
    override fun allocRequestCode(): Int = AlertDialogManager.alloc(name)



    // 排他制御
    private var locked = false

    /**
     * The name argument of the lock methods is ignored, and one flag covers the whole instance.
     */
    override fun isLocked(name: String): Boolean {
        return locked
    }
    override fun lock(name: String): Boolean {
        Timber.d("[lock]")
        // The test and the set happen inside one synchronized block, so of two concurrent callers
        // only one gets true.
        synchronized(this) {
            if (locked) return false
            locked = true
            return true
        }
    }
    override fun unlock(name: String) {
        Timber.d("[unlock]")
        synchronized(this) {
            locked = false
        }
    }
    protected fun __dispatch(self: Fragment,
                            titleRid: Int, title: String?,
                            messageRid: Int, message: String?,
                            data: Serializable?
    ):Boolean{
        Timber.d("[__dispatch]")
        // resource を 引数のtitle,messageを使って文字列にする
        val context: Context = self.requireContext()
        // super.dispatch  呼び出し
        return super.___dispatch(
                self ,
                getString(context, titleRid, title),
                getString(context, messageRid, message),
                data)
    }



}
