/*
 * Single-button dialog: only the positive button gets a label, and negative and neutral pass 0.
 * Both the positive button and cancellation lead to onOK, which subclasses implement.
 */
package jp.co.syvovio.movieplayer.feature.parts.dialog

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import java.io.Serializable

import timber.log.Timber

abstract class OkDialog(
    name    : String                                    ,
    @StringRes okResId : Int
): AbsAlertDialog(name, okResId , 0, 0)
{
    /**
     * These handlers are final, so subclasses can only react through onOK.
     */
    protected final override fun onNegative (self: Fragment, data: Serializable?) = Unit
    protected final override fun onNeutral  (self: Fragment, data: Serializable?) = Unit
    protected final override fun onPositive (self: Fragment, data: Serializable?) = onOK(self,data)
    protected final override fun onCancel   (self: Fragment, data: Serializable?) = onOK(self,data)
    protected abstract fun onOK(self: Fragment, data: Serializable?)

    protected fun _dispatch   (self: Fragment,
                              @StringRes titleRid  :Int       = 0   ,
                              @StringRes messageRid:Int       = 0   ,
                              title               :String     ?=null,
                              message             :String     ?=null,
                              data            : Serializable          ?=null
    ): Boolean {
        Timber.d("[_dispatch]")
        // The arguments are reordered into the title id, title, message id, message order that
        // __dispatch expects; with all defaults, every id is 0 and every string is null.
        return __dispatch(
                self,
                titleRid,title,
                messageRid,message,
                data
            )
    }
}
