/*
 * Exposes the titleFrame LinearLayout of the tab_catalog_pager layout as a typed field. The
 * inflate overloads build the view tree and the binding together. bind instead wraps a view that
 * was already inflated from this layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which call
 * into ViewDataBinding.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class TabCatalogPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleFrame;

  protected TabCatalogPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleFrame = titleFrame;
  }

  @NonNull
  public static TabCatalogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabCatalogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is inflated into root. Otherwise root only supplies
    // layout parameters, and the caller attaches the view.
    return ViewDataBinding.<TabCatalogPagerBinding>inflateInternal(inflater, R.layout.tab_catalog_pager, root, attachToRoot, component);
  }

  @NonNull
  public static TabCatalogPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabCatalogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabCatalogPagerBinding>inflateInternal(inflater, R.layout.tab_catalog_pager, null, false, component);
  }

  public static TabCatalogPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabCatalogPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is not a
    // TabCatalogPagerBinding.
    return (TabCatalogPagerBinding)bind(component, view, R.layout.tab_catalog_pager);
  }
}
