/*
 * Holds the one ImageView of item_other_image_button plus two int variables, resourceId and
 * widthResId, that drive it. The setters are abstract so ItemOtherImageButtonBindingImpl can mark
 * each change dirty and schedule a rebind, while the getters read the protected fields directly.
 * Inflation and binding go through ViewDataBinding the same way as the other layout bindings,
 * defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOtherImageButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageButton;

  /**
   * Drawable resource id loaded into imageButton on the next rebind; it stays 0 until a setter
   * runs.
   */
  @Bindable
  protected int mResourceId;

  /**
   * Id handed to bindCustomWidth for imageButton; it stays 0 until set.
   */
  @Bindable
  protected int mWidthResId;

  protected ItemOtherImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
  }

  /**
   * Writing mResourceId directly would skip the dirty bit, so the image would not change until
   * something else triggers a rebind.
   */
  public abstract void setResourceId(int resourceId);

  public int getResourceId() {
    return mResourceId;
  }

  public abstract void setWidthResId(int widthResId);

  public int getWidthResId() {
    return mWidthResId;
  }

  @NonNull
  public static ItemOtherImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOtherImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherImageButtonBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_other_image_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOtherImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOtherImageButtonBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_other_image_button, null, false, component);
  }

  public static ItemOtherImageButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherImageButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOtherImageButtonBinding)bind(component, view, jp.co.syvovio.movieplayer.R.layout.item_other_image_button);
  }
}
