/*
 * Typed entry points for inflating or binding the item_catalog_slide_live layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in ViewDataBinding.bind. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the result comes back cast to this type.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import jp.co.syvovio.movieplayer.R;

/**
 * item_catalog_slide_live: no views are bound.
 */
public abstract class ItemCatalogSlideLiveBinding extends ViewDataBinding {
  /**
   * Only a subclass can call this; it passes the binding component, the root view and the count of
   * observed local fields to ViewDataBinding unchanged.
   */
  protected ItemCatalogSlideLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCatalogSlideLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogSlideLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogSlideLiveBinding>inflateInternal(inflater, R.layout.item_catalog_slide_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogSlideLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogSlideLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached, and the caller
    // must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<ItemCatalogSlideLiveBinding>inflateInternal(inflater, R.layout.item_catalog_slide_live, null, false, component);
  }

  public static ItemCatalogSlideLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogSlideLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id lets the library choose the binding class that matches the view.
    return (ItemCatalogSlideLiveBinding)bind(component, view, R.layout.item_catalog_slide_live);
  }
}
