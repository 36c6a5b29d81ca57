/*
 * Keeps a MaterialButtonToggleGroup's selection in step with an item and reports changes to
 * onGroupChecked. update checks the button that getCheckedId maps the item to, while started gates
 * whether check events are reported. attach, start, stop and the delayed reset in update all set
 * that flag.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import android.os.Handler
import android.os.Looper

import com.google.android.material.button.MaterialButtonToggleGroup

import timber.log.Timber

abstract class ToggleGroupBlock<T>: MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Last reported button id; an event whose group id equals it is dropped.
     */
    private var checkedId = 0
    private var view: MaterialButtonToggleGroup? = null
    private val handler = Handler(Looper.getMainLooper())
    private var enabled = true
    private var started = false

    fun attach(view: MaterialButtonToggleGroup, enabled: Boolean = true, started: Boolean = false) {
        Timber.d("[attach]")
        this.view = view
        this.enabled = enabled
        this.started = started
        // Runs after the view is stored, since _setEnabled does nothing without a view.
        _setEnabled(enabled)
        view.addOnButtonCheckedListener(this)
    }

    fun detach() {
        Timber.d("[detach]")
        view?.removeOnButtonCheckedListener(this)
        view = null
    }

    fun start() {
        Timber.d("[start]")
        started = true
    }

    fun stop() {
        Timber.d("[stop]")
        started = false
    }

    var isEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
            _setEnabled(value)
        }

    protected fun _setEnabled(enabled: Boolean) {
        Timber.d("[_setEnabled]")
        val v = view ?: return
        for (i in 0 until v.childCount) {
            v.getChildAt(i).isEnabled = enabled
        }
    }

    fun update(item: T, start: Boolean = true) {
        Timber.d("[update]")
        if (enabled) {
            check(getCheckedId(item))
            // started changes only 100 ms later on the main looper, after check has returned. So
            // with start true, a stopped block begins reporting only then.
            handler.postDelayed({ this.started = start }, 100L)
        } else {
            // The selection is cleared when the block is disabled.
            view?.clearChecked()
        }
    }

    protected fun check(id: Int) {
        Timber.d("[check]")
        view?.check(id)
    }

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        Timber.d("[onButtonChecked]")
        if (!started) return

        // Compares the group's current checked id, not the callback's id, with the last reported
        // one, so callbacks that leave the selection unchanged are ignored.
        val id = group.checkedButtonId
        if (id == this.checkedId) return

        this.checkedId = id
        onGroupChecked(id)
    }

    abstract fun getCheckedId(item: T): Int

    abstract fun onGroupChecked(checkedId: Int)
}
