/*
 * Data binding adapters that set an ImageView's image or tint, a view's width, or a
 * MaterialButton's background tint from layout attributes, mostly given as resource ids.
 */
package jp.co.syvovio.movieplayer.feature.databinding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButton

@BindingAdapter("srcCompat")
fun bindSrcCompat(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

/**
 * A null bitmap clears the image instead of keeping the previous one.
 */
@BindingAdapter("bitmap")
fun bindBitmap(imageView: ImageView, bitmap: Bitmap?) =
    bitmap?.let { imageView.setImageBitmap(it) } ?: imageView.setImageDrawable(null)

@BindingAdapter("customWidth")
fun bindCustomWidth(view: View, resId: Int) {
    // Reassigning layoutParams makes the view apply the new width, so the view must already have
    // layout params.
    view.layoutParams = view.layoutParams.also {
        it.width = view.resources.getDimensionPixelSize(resId)
    }
}

@BindingAdapter("customTint")
fun bindCustom(imageView: ImageView, resId: Int?) {
    // A null id leaves the current tint unchanged.
    resId?.let {
        val tint: ColorStateList? = ContextCompat.getColorStateList(imageView.context, resId)
        imageView.imageTintList = tint
    }
}

@BindingAdapter("backgroundTint")
fun bindBackgroundTint(button: MaterialButton, resId: Int) {
    val backgroundTint: ColorStateList? = ContextCompat.getColorStateList(button.context, resId)
    button.backgroundTintList = backgroundTint
}
