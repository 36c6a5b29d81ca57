/*
 * Shows an alert dialog guarded by a named lock and routes button presses back through the
 * target-fragment result path. A subclass supplies the request code, the lock and the four
 * callbacks. ___dispatch takes the lock and packs the title, message, button ids, per-button
 * dismiss flags and optional data into AcAlertDialogFragment's arguments before showing it. When a
 * result reaches onActivityResult here, the lock is released if the pressed button closes the
 * dialog. The matching callback then runs with the data unwrapped by AcAlertDialogFragmentResult.
 */
package jp.co.syvovio.movieplayer.lib.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.io.Serializable
import timber.log.Timber

/**
 * 標準のアラートダイアログ
 *
 * [___dispatch]で[AcAlertDialogFragment]を表示し、押されたボタンは表示元Fragmentの
 * onActivityResult(リクエストコード=[allocRequestCode]、結果コード=DialogInterface.BUTTON_*、
 * キャンセルはActivity.RESULT_CANCELED)として返る。Fragmentはそれを[onActivityResult]に渡す。
 * ボタンの文字列IDが0のボタンは表示しない。
 */
abstract class AcAlertDialog(
    override val name: String,
    private val positiveResId: Int,
    private val negativeResId: Int,
    private val neutralResId: Int,
    private val cancellable: Boolean = true,
    private val dismissPositive: Boolean = true,
    private val dismissNegative: Boolean = true,
    private val dismissNeutral: Boolean = true
) : AcDialog {

    // リクエストコード生成
    protected abstract fun allocRequestCode(): Int

    // 排他制御
    abstract fun isLocked(name: String): Boolean
    /**
     * ___dispatch shows nothing when this returns false, so a lock already held under the same
     * name keeps a second copy of the dialog from opening.
     */
    abstract fun lock(name: String): Boolean
    abstract fun unlock(name: String)

    /**
     * Callbacks run after any unlock, so a callback may dispatch the same dialog again at once.
     */
    protected abstract fun onPositive(self: Fragment, data: Serializable?)
    protected abstract fun onNegative(self: Fragment, data: Serializable?)
    protected abstract fun onNeutral(self: Fragment, data: Serializable?)
    protected abstract fun onCancel(self: Fragment, data: Serializable?)

    /**
     * 文字列IDがあればリソースの文字列(strを引数にとる)、なければstrそのもの
     */
    protected fun getString(context: Context, rid: Int, str: String?): String? {
        // rid 0 returns str unchanged, even when str is null. A rid with a null str gives the
        // plain resource string. A rid with a str fills the resource's format argument: a "%1$s
        // items" resource with "3" gives "3 items".
        return when {
            rid == 0 -> str
            str == null -> context.getString(rid)
            else -> context.getString(rid, str)
        }
    }

    /**
     * ダイアログを表示する。ロックが取れない、またはFragmentが画面にない場合はfalse
     */
    protected fun ___dispatch(self: Fragment, title: String?, message: String?, data: Serializable?): Boolean {
        Timber.d("[___dispatch] $name")
        // Checked before locking, so a fragment that cannot show the dialog never leaves the lock
        // held; showing after state is saved would throw.
        if (!self.isAdded || self.isStateSaved) {
            return false
        }
        if (!lock(name)) {
            return false
        }
        val fragment = AcAlertDialogFragment.newInstance(
            title, message,
            positiveResId, negativeResId, neutralResId,
            booleanArrayOf(dismissPositive, dismissNegative, dismissNeutral),
            data
        )
        // With cancellable false, back presses and outside taps do not close the dialog, so only
        // buttons produce results.
        fragment.isCancelable = cancellable
        // onActivityResult compares against allocRequestCode() again, so it must return the same
        // value on each call or results will not be recognised.
        @Suppress("DEPRECATION")
        fragment.setTargetFragment(self, allocRequestCode())
        // Shown in the target's parent fragment manager with name as its tag.
        fragment.show(self.parentFragmentManager, name)
        return true
    }

    /**
     * このダイアログの結果であれば処理してtrueを返す
     */
    override fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Results with other request codes are left to the caller, so one onActivityResult can
        // offer a result to several dialogs in turn.
        if (requestCode != allocRequestCode()) {
            return false
        }
        Timber.d("[onActivityResult] $name $resultCode")
        // Activity.RESULT_CANCELED is 0 while the button constants are negative, so a cancel never
        // matches a button branch and always counts as dismissed. With dismissNeutral false, a
        // neutral press keeps the lock and still calls onNeutral.
        val dismissed = when (resultCode) {
            DialogInterface.BUTTON_POSITIVE -> dismissPositive
            DialogInterface.BUTTON_NEGATIVE -> dismissNegative
            DialogInterface.BUTTON_NEUTRAL -> dismissNeutral
            else -> true
        }
        // 画面に残るボタンではロックを保持する
        if (dismissed) {
            unlock(name)
        }
        val value = AcAlertDialogFragmentResult.getData(data)
        when (resultCode) {
            DialogInterface.BUTTON_POSITIVE -> onPositive(fragment, value)
            DialogInterface.BUTTON_NEGATIVE -> onNegative(fragment, value)
            DialogInterface.BUTTON_NEUTRAL -> onNeutral(fragment, value)
            else -> onCancel(fragment, value)
        }
        return true
    }
}

/**
 * [AcAlertDialog]が表示するDialogFragment。結果は表示元(target)Fragmentへ返す。
 */
class AcAlertDialogFragment : DialogFragment() {

    /**
     * Starts false on each new fragment instance; once a result that closes the dialog has been
     * sent, sendResult sends nothing more.
     */
    private var resultSent = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing array falls back to every button closing the dialog, which is AlertDialog's
        // own behaviour.
        val dismiss = args.getBooleanArray(KEY_DISMISS) ?: booleanArrayOf(true, true, true)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
        val listener = DialogInterface.OnClickListener { _, which -> sendResult(which) }
        // takeIf turns an id of 0 into null, so let skips the setter and that button is never
        // added.
        args.getInt(KEY_POSITIVE).takeIf { it != 0 }?.let { builder.setPositiveButton(it, listener) }
        args.getInt(KEY_NEGATIVE).takeIf { it != 0 }?.let { builder.setNegativeButton(it, listener) }
        args.getInt(KEY_NEUTRAL).takeIf { it != 0 }?.let { builder.setNeutralButton(it, listener) }
        val dialog = builder.create()
        // 閉じないボタンはクリックリスナーを差し替えて、結果だけを返す
        dialog.setOnShowListener {
            // The button views exist only after the dialog is shown, so they are replaced here. A
            // view OnClickListener bypasses AlertDialog's handler, which would dismiss the dialog.
            // getButton gives null for a button that was never added.
            listOf(
                DialogInterface.BUTTON_POSITIVE to dismiss[0],
                DialogInterface.BUTTON_NEGATIVE to dismiss[1],
                DialogInterface.BUTTON_NEUTRAL to dismiss[2]
            ).filter { !it.second }.forEach { (which, _) ->
                dialog.getButton(which)?.setOnClickListener { sendResult(which) }
            }
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses and outside taps arrive here and reach the target as RESULT_CANCELED, which
        // AcAlertDialog turns into onCancel.
        sendResult(Activity.RESULT_CANCELED)
    }

    private fun sendResult(which: Int) {
        // The flags are read again from the arguments because this runs later, from the button
        // listeners.
        val dismiss = requireArguments().getBooleanArray(KEY_DISMISS) ?: booleanArrayOf(true, true, true)
        val dismissed = when (which) {
            DialogInterface.BUTTON_POSITIVE -> dismiss[0]
            DialogInterface.BUTTON_NEGATIVE -> dismiss[1]
            DialogInterface.BUTTON_NEUTRAL -> dismiss[2]
            else -> true
        }
        // 閉じた後の二重通知を防ぐ
        if (resultSent) {
            return
        }
        // With dismiss = [true, false, true], every negative press sends a result, but once a
        // positive press has been sent, no later press sends anything.
        if (dismissed) {
            resultSent = true
        }
        @Suppress("DEPRECATION")
        val target = targetFragment ?: return
        @Suppress("DEPRECATION")
        val requestCode = targetRequestCode
        // The same Serializable passed to ___dispatch is wrapped into every result, so each press
        // carries identical data.
        val data = AcAlertDialogFragmentResult.create(requireArguments().getSerializable(KEY_DATA))
        @Suppress("DEPRECATION")
        target.onActivityResult(requestCode, which, data)
    }

    companion object {
        private const val KEY_TITLE = "_title"
        private const val KEY_MESSAGE = "_message"
        private const val KEY_POSITIVE = "_positive"
        private const val KEY_NEGATIVE = "_negative"
        private const val KEY_NEUTRAL = "_neutral"
        private const val KEY_DISMISS = "_dismiss"
        private const val KEY_DATA = "_data"

        fun newInstance(
            title: String?, message: String?,
            positiveResId: Int, negativeResId: Int, neutralResId: Int,
            dismiss: BooleanArray,
            data: Serializable?
        ): AcAlertDialogFragment = AcAlertDialogFragment().apply {
            // Every value lives in the arguments, which survive recreation of the fragment;
            // onCreateDialog and sendResult read only from here.
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putInt(KEY_POSITIVE, positiveResId)
                putInt(KEY_NEGATIVE, negativeResId)
                putInt(KEY_NEUTRAL, neutralResId)
                putBooleanArray(KEY_DISMISS, dismiss)
                putSerializable(KEY_DATA, data)
            }
        }
    }
}
