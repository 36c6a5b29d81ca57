/*
 * Shows a dropdown list of choices anchored to a view and reports the choice to a subclass. attach
 * builds the rows from makeList, sets up a ListPopupWindow and makes taps on a background view go
 * through a one-second throttle before the popup opens. Tapping a row checks it, closes the popup
 * and passes the row's value and text to onSelected, while update checks a row from outside
 * without opening anything. While the popup is shown, a back-press callback bound to the
 * fragment's view lifecycle closes it, and dismissal removes that callback. Calls before attach or
 * after detach do nothing.
 */
package jp.co.syvovio.movieplayer.feature.settings.playback

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.lib.throttle.ActionThrottle
import timber.log.Timber

abstract class SettingPopupBlock<T> {
    private var _activity: AppCompatActivity? = null
    private var _lifecycleOwner: LifecycleOwner? = null
    private var _popup: ListPopupWindow? = null
    private var _adapter: Adapter<T>? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Decides whether updateBackPressedCallback registers a callback; it becomes true just before
     * the popup shows and false on dismissal or detach.
     */
    private var popupShow: Boolean = false

    // Limits how often the popup can be opened by repeated taps
    private val popupThrottle = ActionThrottle<Unit>(1L, TimeUnit.SECONDS) { _showPopup() }

    /**
     * The row is checked before dismiss so the adapter already holds the new selection when the
     * popup closes.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        Timber.d("[onItemClick]")

        val adapter = _adapter ?: return@OnItemClickListener
        val item = adapter.getItem(position) as Item<T>
        adapter.setSelected(position)

        _popup?.dismiss()

        onSelected(position, item.item, item.dscr)
    }

    private val dismissListener = PopupWindow.OnDismissListener {
        Timber.d("[onDismiss]")
        eventPopupDismiss()
    }

    /**
     * The adapter starts with position -1, so no row is checked until update or a tap sets one.
     */
    fun attach(fragment: Fragment, anchor: View, background: View) {
        Timber.d("[attach]")
        val activity = fragment.requireActivity() as AppCompatActivity
        _activity = activity

        val lifecycleOwner = fragment.viewLifecycleOwner
        _lifecycleOwner = lifecycleOwner

        val adapter = Adapter(activity, makeList(activity))
        _adapter = adapter

        val popup = ListPopupWindow(activity)
        popup.setAnchorView(anchor)
        popup.setAdapter(adapter)
        popup.setOnItemClickListener(itemClickListener)
        popup.setOnDismissListener(dismissListener)
        popup.setBackgroundDrawable(null)
        _popup = popup

        background.setOnClickListener {
            showPopup()
        }

        // popupShow is normally false here, so this usually only removes a callback left from an
        // earlier attach.
        updateBackPressedCallback(activity, lifecycleOwner)
    }

    /**
     * Listeners are cleared before dismiss, so this dismiss does not reach eventPopupDismiss or
     * onPopupDismiss; afterwards _showPopup returns early because _popup is null.
     */
    fun detach() {
        Timber.d("[detach]")
        popupShow = false

        backPressedCallback?.remove()
        backPressedCallback = null

        _popup?.apply {
            anchorView = null
            setAdapter(null)
            setOnItemClickListener(null)
            setOnDismissListener(null)
            dismiss()
        }
        _popup = null
        _adapter = null

        _activity = null
    }

    /**
     * Registers the back callback again after a configuration change, but only while the popup is
     * showing.
     */
    open fun onConfigurationChanged(newConfig: Configuration) {
        updateBackPressedCallback(_activity ?: return, _lifecycleOwner ?: return)
    }

    /**
     * A position outside 0 until count, such as -1, clears the checkmark, returns no item and
     * never calls onSelected, even with autoLayout set.
     */
    fun update(position: Int, autoLayout: Boolean = false) {
        Timber.d("[update]")

        val adapter = _adapter ?: return
        val item = adapter.setSelected(position)

        // With three rows, update(2, true) checks the third row and calls onSelected(2, its value,
        // its text), while update(2) only moves the checkmark.
        if ((item != null) && autoLayout) {
            onSelected(position, item.item, item.dscr)
        }
    }

    private fun showPopup() {
        Timber.d("[showPopup]")

        // A tap does not open the popup directly; the throttle runs _showPopup as its action.
        popupThrottle.emit(Unit)
    }

    private fun _showPopup() {
        Timber.d("[_showPopup]")

        val activity = _activity ?: return
        val lifecycleOwner = _lifecycleOwner ?: return
        val popup = _popup ?: return

        // This must be set before updateBackPressedCallback, or no back callback would be added
        // for this showing.
        popupShow = true
        updateBackPressedCallback(activity, lifecycleOwner)

        popup.show()
        eventPopupShow()
    }

    private fun eventPopupShow() {
        Timber.d("[eventPopupShow]")
        onPopupShow()
    }

    private fun eventPopupDismiss() {
        Timber.d("[eventPopupDismiss]")
        // Calls touch on the throttle at each dismissal.
        popupThrottle.touch()

        popupShow = false

        backPressedCallback?.remove()
        backPressedCallback = null

        onPopupDismiss()
    }

    /**
     * The old callback is always removed first, so this block never has two callbacks registered
     * at once. Binding to lifecycleOwner lets the dispatcher drop the callback when that owner is
     * destroyed.
     */
    private fun updateBackPressedCallback(activity: AppCompatActivity, lifecycleOwner: LifecycleOwner) {
        Timber.d("[updateBackPressedCallback]")
        backPressedCallback?.remove()

        if (popupShow) {
            backPressedCallback = activity.onBackPressedDispatcher
                .addCallback(lifecycleOwner, true) {
                    _popup?.dismiss()
                }
        }
    }

    protected abstract fun makeList(context: Context): List<Item<T>>

    protected abstract fun onSelected(position: Int, item: T, dscr: String)

    protected abstract fun onPopupShow()

    protected abstract fun onPopupDismiss()

    class Item<T>(val item: T, val dscr: String)

    /**
     * Holds the index of the checked row; -1 matches no row, so nothing is checked.
     */
    private class Adapter<T>(context: Context,
                             list     : List<Item<T>>,
                             private var  selectedPosition: Int = -1) : ArrayAdapter<Item<T>>(context, 0,
                                                                                              list) {

        private val layoutInflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val value = this.getItem(position) as Item<T>
            // convertView is reused when given, so updateView must reset every field it sets:
            // icon, style and text.
            val view = convertView ?: layoutInflater.inflate(
                R.layout.item_playback_settings_speed_popup_list,
                parent,
                false
            )

            updateView(view, position, value, position == selectedPosition)

            return view
        }

        private fun updateView(
            view: View,
            position: Int,
            value: SettingPopupBlock.Item<T>,
            isSelected: Boolean
        ) {
            Timber.d("[updateView]")

            val photo: ImageView = view.findViewById<ImageView>(android.R.id.icon)!!
            if (isSelected) {
                photo.setImageResource(R.drawable.icon_check)
            } else {
                photo.setImageDrawable(null)
            }

            val text1: TextView = view.findViewById<TextView>(android.R.id.text1)!!

            if (isSelected) {
                text1.setTypeface(text1.getTypeface(), Typeface.BOLD)
            } else {
                // A recycled row may still be bold, so an explicit NORMAL style is built instead
                // of keeping the current typeface.
                text1.setTypeface(Typeface.create(text1.getTypeface(), Typeface.NORMAL))
            }

            text1.text = value.dscr
        }

        fun setSelected(position: Int): Item<T>? {
            Timber.d("[setSelected]")

            selectedPosition = position
            notifyDataSetChanged()

            // A negative or past-end position returns null, because getItem would throw on it.
            return if ((position >= 0) && (position < count)) getItem(position) else null
        }

        // IDs equal positions, which makes the stable-id claim below hold as long as the list is
        // unchanged.
        override fun getItemId(position: Int) = position.toLong()

        override fun hasStableIds(): Boolean {
            return true
        }
    }
}
