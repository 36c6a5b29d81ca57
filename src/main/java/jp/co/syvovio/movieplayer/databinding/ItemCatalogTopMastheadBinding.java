/*
 * Typed entry points for item_catalog_top_masthead, whose only exposed member is the binding of
 * the included item_catalog_page_masthead layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal, and bind overloads end in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is passed.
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
 * item_catalog_top_masthead: one masthead page wrapping item_catalog_page_masthead; no variables.
 */
public abstract class ItemCatalogTopMastheadBinding extends ViewDataBinding {
  /**
   * Child binding for the included page masthead; callers reach that layout's views through this
   * field rather than through this binding's root.
   */
  @NonNull
  public final ItemCatalogPageMastheadBinding wrapped;

  /**
   * The subclass hands in the child binding it found while mapping the views.
   */
  protected ItemCatalogTopMastheadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCatalogPageMastheadBinding wrapped) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wrapped = wrapped;
  }

  @NonNull
  public static ItemCatalogTopMastheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogTopMastheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root as well as being returned in the
    // binding.
    return ViewDataBinding.<ItemCatalogTopMastheadBinding>inflateInternal(inflater, R.layout.item_catalog_top_masthead, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogTopMastheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogTopMastheadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, no parent layout params are applied, and the caller
    // attaches the root view itself.
    return ViewDataBinding.<ItemCatalogTopMastheadBinding>inflateInternal(inflater, R.layout.item_catalog_top_masthead, null, false, component);
  }

  public static ItemCatalogTopMastheadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogTopMastheadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout.
    return (ItemCatalogTopMastheadBinding)bind(component, view, R.layout.item_catalog_top_masthead);
  }
}
