/*
 * Base fragment that keeps the input method service and the current root view so subclasses can
 * hide or show the soft keyboard. _root is set in onViewCreated and cleared in onDestroyView, and
 * hideSoftKeyboard does nothing outside that window.
 */
package jp.co.syvovio.movieplayer.feature.parts.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import dagger.android.support.DaggerFragment
import timber.log.Timber

abstract class AbsKeyboardFragment : DaggerFragment() {

    protected lateinit var imm: InputMethodManager
    protected var _root: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("[onCreate]")
        imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[onViewCreated]")
        _root = view
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")
        _root = null
        super.onDestroyView()
    }

    /**
     * Hides only when the activity's focused view belongs to this fragment: it needs a non-zero
     * id, and findViewById on the root must return that same view. A focused view in another
     * fragment, or one without an id, is left alone.
     */
    protected fun hideSoftKeyboard() {
        val rootView = _root ?: return
        val activity = activity ?: return
        val focusedView = activity.currentFocus ?: return

        Timber.d("[hideSoftKeyboard] focusedView: $focusedView")
        val id = focusedView.id
        if (focusedView == if (id != 0) rootView.findViewById<View>(id) else null)
            _hideSoftKeyboard(focusedView)
    }

    private fun _hideSoftKeyboard(focusedView: View) {
        Timber.d("[_hideSoftKeyboard]")
        imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }

    protected fun showSoftKeyboard(view: View) {
        Timber.d("[showSoftKeyboard]")
        imm.showSoftInput(view, 0)
    }
}
