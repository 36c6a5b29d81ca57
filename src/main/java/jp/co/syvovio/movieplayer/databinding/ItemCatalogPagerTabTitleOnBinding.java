/*
 * Holds the single TextView of item_catalog_pager_tab_title_on and builds bindings for that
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
 * item_catalog_pager_tab_title_on: the selected tab title; no variables.
 */
public abstract class ItemCatalogPagerTabTitleOnBinding extends ViewDataBinding {
  /**
   * The only view reference, assigned once in the constructor; in the matching Impl it is the
   * layout's root view.
   */
  @NonNull
  public final TextView titleText;

  protected ItemCatalogPagerTabTitleOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    // The base constructor runs first; _localFieldCount sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCatalogPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated title is added to root.
    return ViewDataBinding.<ItemCatalogPagerTabTitleOnBinding>inflateInternal(inflater, R.layout.item_catalog_pager_tab_title_on, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned view itself.
    return ViewDataBinding.<ItemCatalogPagerTabTitleOnBinding>inflateInternal(inflater, R.layout.item_catalog_pager_tab_title_on, null, false, component);
  }

  public static ItemCatalogPagerTabTitleOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogPagerTabTitleOnBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of item_catalog_pager_tab_title_on; the lookup and the cast both
    // depend on that layout id.
    return (ItemCatalogPagerTabTitleOnBinding)bind(component, view, R.layout.item_catalog_pager_tab_title_on);
  }
}
