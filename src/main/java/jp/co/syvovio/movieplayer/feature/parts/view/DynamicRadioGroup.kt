/*
 * Builds a RadioGroup's buttons from a list of items and reports the user's choice back as an
 * item. attachView must run first, since it sets the lateinit inflater, locale and group.
 * submitList then rebuilds every button from getViewId and getText and checks the selected item.
 * Checked changes are matched back to items by view id and passed to onSelected, except while a
 * rebuild is in progress.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.CallSuper
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import java.util.Locale
import jp.co.syvovio.movieplayer.util.MyLocale
import timber.log.Timber

abstract class DynamicRadioGroup<T>(@LayoutRes private val buttonLayoutResId: Int,
                                    @DimenRes private val marginResId: Int)
    : RadioGroup.OnCheckedChangeListener {

    private var context: Context? = null
    private lateinit var locale: Locale
    private lateinit var inflater: LayoutInflater
    private lateinit var radioGroup: RadioGroup
    private val list = ArrayList<T>()
    private var margin: Int = 0
    private var inflating: Boolean = false

    abstract fun getViewId(item: T): Int

    abstract fun getText(item: T, context: Context, locale: Locale): String

    abstract fun onSelected(item: T)

    @CallSuper
    fun attachView(context: Context, view: RadioGroup) {
        Timber.d("[attachView]")

        this.context = context
        this.locale = MyLocale.getCurrent(context)
        this.inflater = LayoutInflater.from(context)
        this.radioGroup = view
        // A resource id of 0 means no margin between buttons.
        this.margin = if (marginResId != 0) {
            context.resources.getDimensionPixelOffset(marginResId)
        } else {
            0
        }
    }

    private fun inflateButton(item: T, margin: Int): RadioButton {
        return (inflater.inflate(buttonLayoutResId, radioGroup, false) as RadioButton)
            .also {  button ->
                val lp = button.layoutParams as RadioGroup.LayoutParams
                lp.marginStart = margin
                button.id = getViewId(item)
                button.text = getText(item, button.context, locale)
            }
    }

    fun submitList(list: Collection<T>, selected: T?) {
        Timber.d("[submitList]")

        // The listener is removed and inflating is set, so clearCheck, the rebuild and the check
        // below do not reach onSelected.
        inflating = true

        radioGroup.setOnCheckedChangeListener(null)

        this.list.clear()
        this.list.addAll(list)

        radioGroup.clearCheck()
        radioGroup.removeAllViews()
        // Only buttons after the first get the start margin, so the gap sits between buttons.
        this.list.forEachIndexed { index, item ->
            radioGroup.addView(inflateButton(item, if (index == 0) 0 else margin))
        }

        if (selected != null) {
            radioGroup.check(getViewId(selected))
        }

        // Listening resumes 100 ms later on the main looper; a second submitList within that
        // window sets inflating again, but the earlier posted task still clears it when it runs.
        Handler(Looper.getMainLooper()).postDelayed({
            inflating = false
            radioGroup.setOnCheckedChangeListener(this)
        }, 100)
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        if (inflating) {
            return
        }

        // With duplicate ids, the first matching item in list order wins.
        val item = list.find {
            getViewId(it) == id
        }

        when(item) {
            null -> Timber.w("[onCheckedChanged]: $id not found")
            else -> onSelected(item)
        }
    }
}
