/*
 * Two-button dialog that maps the positive button to onOK and both the negative button and
 * cancellation to onNG; the neutral button gets no label and does nothing.
 */
package jp.co.syvovio.movieplayer.feature.parts.dialog

import androidx.fragment.app.Fragment

import java.io.Serializable

import timber.log.Timber

abstract class OkNgDialog(
    name    : String    ,
    okResId : Int       , // positive を OK とする
    ngResId : Int         // negative を NG とする
): AbsAlertDialog(name, okResId, ngResId, 0)
{
    protected final override fun onNeutral  (self: Fragment, data: Serializable?) = Unit
    protected final override fun onPositive (self: Fragment, data: Serializable?) = onOK(self,data)

    // OK NG は Cancel も Negative として 処理する
    protected final override fun onNegative (self: Fragment, data: Serializable?) = onNG(self,data)
    protected final override fun onCancel   (self: Fragment, data: Serializable?) = onNG(self,data)

    protected abstract fun onOK(self: Fragment, data: Serializable?)
    protected abstract fun onNG(self: Fragment, data: Serializable?)
    protected fun _dispatch(self: Fragment,
                            titleRid: Int, messageRid: Int,
                            title: String?, message: String?,
                            data: Serializable?
    ):Boolean{
        Timber.d("[_dispatch]")
        // Callers pass both ids before both strings, and this call regroups them as title id and
        // title, then message id and message, for __dispatch.
        return __dispatch(self,titleRid, title,messageRid, message,data)
    }
}
