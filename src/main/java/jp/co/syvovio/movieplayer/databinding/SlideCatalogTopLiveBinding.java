/*
 * Gives the live slide layout a binding type with no view fields, only the root, plus static
 * factories to inflate R.layout.slide_catalog_top_live or bind a view already inflated from it.
 * Each overload without a component fills in DataBindingUtil's default component and forwards to
 * the one that does the work.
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
 * slide_catalog_top_live: no views are bound.
 */
public abstract class SlideCatalogTopLiveBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the base class; there are no views to store.
   */
  protected SlideCatalogTopLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SlideCatalogTopLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlideCatalogTopLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding machinery and returns the
    // binding built for it, typed by the generic argument.
    return ViewDataBinding.<SlideCatalogTopLiveBinding>inflateInternal(inflater, R.layout.slide_catalog_top_live, root, attachToRoot, component);
  }

  @NonNull
  public static SlideCatalogTopLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlideCatalogTopLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root comes back detached and has no parent layout
    // parameters.
    return ViewDataBinding.<SlideCatalogTopLiveBinding>inflateInternal(inflater, R.layout.slide_catalog_top_live, null, false, component);
  }

  public static SlideCatalogTopLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideCatalogTopLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from slide_catalog_top_live.
    return (SlideCatalogTopLiveBinding)bind(component, view, R.layout.slide_catalog_top_live);
  }
}
