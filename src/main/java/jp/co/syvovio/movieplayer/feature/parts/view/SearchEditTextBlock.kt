/*
 * Wires an EditText to search callbacks that subclasses implement: text edits go to
 * onQueryTextChange, and an editor action or a programmatic submit hides the keyboard and then
 * calls onQueryTextSubmit. Focus changes show or hide the keyboard. attach must run before
 * anything else has an effect, because every entry point returns early while no view is held.
 * detach removes the same listener objects, so the view stops calling back.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import timber.log.Timber

abstract class SearchEditTextBlock(
    protected val showKeyboardOnFocus: Boolean = false
) {
    private var _view: EditText? = null

    fun attach(view: EditText) {
        Timber.d("[attach]")
        _view = view.apply {
            addTextChangedListener(textWatcher)
            setOnEditorActionListener(onEditorActionListener)
            setOnFocusChangeListener(this@SearchEditTextBlock.onFocusChangeListener)
        }
    }

    fun detach() {
        Timber.d("[detach]")
        _view?.apply {
            removeTextChangedListener(textWatcher)
            setOnEditorActionListener(null)
            onFocusChangeListener = null
        }
        _view = null
    }

    fun requestFocus() {
        _view?.requestFocus()
    }

    /**
     * setText fires the text watcher, so onQueryTextChange sees the query before any submit runs.
     */
    fun setQuery(query: String, submit: Boolean) {
        Timber.d("[setQuery]")
        val view = _view ?: return
        view.setText(query)
        if (submit) _onSubmitQuery(view, query)
    }

    open fun onSubmitQuery() {
        Timber.d("[onSubmitQuery]")
        val view = _view ?: return
        _onSubmitQuery(view, view.text.toString())
    }

    /**
     * Hides the keyboard before passing the text on, so a submit from code and one from the
     * keyboard behave alike.
     */
    protected open fun _onSubmitQuery(view: EditText, text: String) {
        Timber.d("[_onSubmitQuery]")
        onKeyboardHide(view)
        onQueryTextSubmit(text)
    }

    protected open val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.toString()?.let { onQueryTextChange(it) }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    protected open val onEditorActionListener = object : TextView.OnEditorActionListener {
        // Returns true for every action id, so any editor action is consumed and treated as a
        // submit.
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) = true.also {
            onSubmitQuery()
        }
    }

    protected open val onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            Timber.d("[onFocusChange]")
            val view = _view ?: return
            // Losing focus always hides the keyboard, while gaining focus shows it only when
            // showKeyboardOnFocus is set.
            if (hasFocus) {
                if (showKeyboardOnFocus) onKeyboardShow(view)
            } else {
                onKeyboardHide(view)
            }
        }
    }

    abstract fun onQueryTextChange(newText: String)

    abstract fun onQueryTextSubmit(text: String)

    abstract fun onKeyboardShow(view: View)

    abstract fun onKeyboardHide(view: View)
}
