/*
 * Base for editing screens that hides the soft keyboard when the user taps a background view or
 * when any attached progress flag becomes true. Subclasses supply the tap target through
 * getFocusView and may call attachProgresses once the view exists. The shared observer and
 * checkProgress both read the same progressList.
 */
package jp.co.syvovio.movieplayer.feature.parts.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import timber.log.Timber

abstract class AbsEditFragment : AbsKeyboardFragment() {

    protected val handler: Handler = Handler(Looper.getMainLooper())

    private var progressList: Array<LiveData<Boolean>>? = null
    protected lateinit var _focusView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)

        Timber.d("[onAttach]")
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[onViewCreated]")

        val focusView = getFocusView()
        focusView.isClickable = true
        focusView.setOnClickListener { v ->
            Timber.d("onClick: $v")
            // Hiding comes before requestFocus because hideSoftKeyboard reads the activity's
            // current focus, so it must run while the edited field still holds focus.
            hideSoftKeyboard()
            v.requestFocus()
        }
        _focusView = focusView

        if (checkProgress())
            hideSoftKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Timber.d("[onDestroyView]")

        hideSoftKeyboard()
    }

    protected abstract fun getFocusView(): View


    /**
     * True when any attached flag currently holds true; it is false when no list is attached, and
     * null values count as not in progress.
     */
    protected fun checkProgress(): Boolean {
        return progressList?.any {it.value == true} ?: false
    }

    /**
     * Uses viewLifecycleOwner, so call it only while the view exists. Each call replaces the list
     * that checkProgress reads.
     */
    protected fun attachProgresses(progressList: Array<LiveData<Boolean>>) {
        Timber.d("[attachProgresses]")
        this.progressList = progressList
        for (progress in progressList)
            progress.observe(viewLifecycleOwner, progressObserver)
    }

    private val progressObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            Timber.d("[onChanged]")
            if (checkProgress())
                hideSoftKeyboard()
        }
    }
}
