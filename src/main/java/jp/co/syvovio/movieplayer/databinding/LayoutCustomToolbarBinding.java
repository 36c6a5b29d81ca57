/*
 * Declares the binding for the layout_custom_toolbar layout: final references to four views, three
 * nullable Boolean variables with getters, and abstract setters that an implementation fills in.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on. Every path
 * reaches ViewDataBinding.inflateInternal or bind with the fixed layout id.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * The view fields are final and assigned once in the constructor, so a binding always refers to
 * the views it was built with.
 */
public abstract class LayoutCustomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageInvertedTriangle;

  @NonNull
  public final ImageView imageThemeButton;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * The variable values start null. The getters return what was last stored, without unboxing.
   */
  @Bindable
  protected Boolean mIsDarkMode;

  @Bindable
  protected Boolean mIsVisibleBack;

  @Bindable
  protected Boolean mIsVisibleLogoImage;

  /**
   * The subclass must pass the views in this parameter order, and each one is stored unchanged.
   */
  protected LayoutCustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageInvertedTriangle, ImageView imageThemeButton, FrameLayout layoutTitle,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageInvertedTriangle = imageInvertedTriangle;
    this.imageThemeButton = imageThemeButton;
    this.layoutTitle = layoutTitle;
    this.textTitle = textTitle;
  }

  public abstract void setIsDarkMode(@Nullable Boolean isDarkMode);

  @Nullable
  public Boolean getIsDarkMode() {
    return mIsDarkMode;
  }

  public abstract void setIsVisibleBack(@Nullable Boolean isVisibleBack);

  @Nullable
  public Boolean getIsVisibleBack() {
    return mIsVisibleBack;
  }

  public abstract void setIsVisibleLogoImage(@Nullable Boolean isVisibleLogoImage);

  @Nullable
  public Boolean getIsVisibleLogoImage() {
    return mIsVisibleLogoImage;
  }

  /**
   * Delegates with the default component. root supplies layout parameters, and attachToRoot
   * decides whether the view is added to it.
   */
  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_custom_toolbar, root, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomToolbarBinding>inflateInternal(inflater, R.layout.layout_custom_toolbar, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached and the caller has to add it to a
   * hierarchy.
   */
  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_custom_toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomToolbarBinding>inflateInternal(inflater, R.layout.layout_custom_toolbar, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from layout_custom_toolbar instead of inflating a new one.
   */
  public static LayoutCustomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCustomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the lookup is keyed only by the layout id.
    return (LayoutCustomToolbarBinding)bind(component, view, R.layout.layout_custom_toolbar);
  }
}
