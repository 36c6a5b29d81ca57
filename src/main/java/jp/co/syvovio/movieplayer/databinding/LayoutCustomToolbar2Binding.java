/*
 * Exposes typed references to the views of the layout_custom_toolbar_2 layout and three nullable
 * Boolean variables. How those variables reach the views is left to a subclass, which implements
 * the abstract setters. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The shorter
 * overloads only add DataBindingUtil.getDefaultComponent() as the component. Each getter returns
 * the last stored field value, which may be null.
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

import com.google.android.material.button.MaterialButton;

import jp.co.syvovio.movieplayer.R;

/**
 * The class is abstract because the setters for the bindable variables are left to an
 * implementation. A subclass constructor must hand over every view reference, since the fields are
 * final and assigned only once.
 */
public abstract class LayoutCustomToolbar2Binding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a plain view, so the views inside the
   * badge layout are reached through it.
   */
  @NonNull
  public final LayoutToolbarBadgeInformationBinding infoMenu;

  @NonNull
  public final ImageView searchMenu;

  @NonNull
  public final MaterialButton titleLogoButton;

  @NonNull
  public final ImageView titleLogoImage;

  @NonNull
  public final MaterialButton titleTextButton;

  /**
   * The three variable fields start null and are written only by the subclass setters. The getters
   * below return them without unboxing.
   */
  @Bindable
  protected Boolean mIsDarkMode;

  @Bindable
  protected Boolean mIsTitleLogoVisible;

  @Bindable
  protected Boolean mIsTitleTextVisible;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields. The
   * implementation passes 1, for the included infoMenu binding.
   */
  protected LayoutCustomToolbar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBadgeInformationBinding infoMenu, ImageView searchMenu,
      MaterialButton titleLogoButton, ImageView titleLogoImage, MaterialButton titleTextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoMenu = infoMenu;
    this.searchMenu = searchMenu;
    this.titleLogoButton = titleLogoButton;
    this.titleLogoImage = titleLogoImage;
    this.titleTextButton = titleTextButton;
  }

  public abstract void setIsDarkMode(@Nullable Boolean isDarkMode);

  @Nullable
  public Boolean getIsDarkMode() {
    return mIsDarkMode;
  }

  public abstract void setIsTitleLogoVisible(@Nullable Boolean isTitleLogoVisible);

  @Nullable
  public Boolean getIsTitleLogoVisible() {
    return mIsTitleLogoVisible;
  }

  public abstract void setIsTitleTextVisible(@Nullable Boolean isTitleTextVisible);

  @Nullable
  public Boolean getIsTitleTextVisible() {
    return mIsTitleTextVisible;
  }

  /**
   * With a non-null root and attachToRoot false, the root's layout parameters apply but the
   * inflated view is not added to it.
   */
  @NonNull
  public static LayoutCustomToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_custom_toolbar_2, root, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCustomToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomToolbar2Binding>inflateInternal(inflater, R.layout.layout_custom_toolbar_2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like passing a null root and attachToRoot false, so the returned root view has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_custom_toolbar_2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCustomToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomToolbar2Binding>inflateInternal(inflater, R.layout.layout_custom_toolbar_2, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from layout_custom_toolbar_2 instead of inflating a new
   * one.
   */
  public static LayoutCustomToolbar2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCustomToolbar2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the lookup is keyed only by the fixed layout id.
    return (LayoutCustomToolbar2Binding)bind(component, view, R.layout.layout_custom_toolbar_2);
  }
}
