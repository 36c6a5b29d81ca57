/*
 * Mirrors touches on a clickable view as pressed state on up to two other views and turns a
 * finished tap into a click. Creating an instance registers it as the clickable view's touch
 * listener, so bind both creates and attaches it. reset undoes this by clearing pressed state and
 * removing the listener.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.view.MotionEvent
import android.view.View
import timber.log.Timber

/**
 * イベント処理の共通ハンドラ
 */
class TouchActionBinder private constructor(
    private val actionView: View?,
    private val rippleView: View?,
    private val clickableView: View
) : View.OnTouchListener {

    companion object {

        fun bind(actionView: View?, rippleView: View?, clickableView: View?): TouchActionBinder? {
            Timber.d("[bind]")
            // Returns null, attaching nothing, when there is no clickable view.
            return clickableView?.let {
                TouchActionBinder(
                    actionView,
                    rippleView,
                    it
                )
            }
        }

        fun reset(actionView: View?, rippleView: View?, clickableView: View?) {
            Timber.d("[reset]")
            actionView?.isPressed = false
            rippleView?.isPressed = false
            clickableView?.setOnTouchListener(null)
        }
    }

    init {
        clickableView.setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        Timber.d("[onTouch] $event")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionView?.isPressed = true
                rippleView?.isPressed = true
            }
            MotionEvent.ACTION_CANCEL -> {
                actionView?.isPressed = false
                rippleView?.isPressed = false
            }
            MotionEvent.ACTION_UP -> {
                actionView?.isPressed = false
                rippleView?.isPressed = false
                // Because onTouch returns true, the view's own touch handling does not run, so the
                // click has to be fired here.
                clickableView.performClick()
            }
            else -> {
                // Other actions, such as moves, are not consumed.
                return false
            }
        }
        return true
    }
}
