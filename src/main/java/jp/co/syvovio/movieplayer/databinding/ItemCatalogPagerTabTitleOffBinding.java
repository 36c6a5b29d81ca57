/*
 * Holds the single TextView of item_catalog_pager_tab_title_off and builds bindings for that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * while bind wraps a view that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import jp.co.syvovio.movieplayer.R;

/**
 * item_catalog_pager_tab_title_off: an unselected tab title; no variables.
 */
public abstract class ItemCatalogPagerTabTitleOffBinding extends ViewDataBinding {
  /**
   * The only view reference, assigned once in the constructor; in the matching Impl it is the
   * layout's root view itself.
   */
  @NonNull
  public final TextView titleText;

  protected ItemCatalogPagerTabTitleOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    // The base constructor must run before the field is assigned; _localFieldCount sizes its table
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCatalogPagerTabTitleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the application registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPagerTabTitleOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated title is added to root.
    return ViewDataBinding.<ItemCatalogPagerTabTitleOffBinding>inflateInternal(inflater, R.layout.item_catalog_pager_tab_title_off, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogPagerTabTitleOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPagerTabTitleOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned view is detached and must be added by the caller.
    return ViewDataBinding.<ItemCatalogPagerTabTitleOffBinding>inflateInternal(inflater, R.layout.item_catalog_pager_tab_title_off, null, false, component);
  }

  public static ItemCatalogPagerTabTitleOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogPagerTabTitleOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of item_catalog_pager_tab_title_off, because
    // the lookup is keyed by that layout id.
    return (ItemCatalogPagerTabTitleOffBinding)bind(component, view, R.layout.item_catalog_pager_tab_title_off);
  }
}
