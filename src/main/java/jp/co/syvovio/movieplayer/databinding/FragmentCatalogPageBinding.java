/*
 * Base data binding for fragment_catalog_page. It exposes a contentList RecyclerView, a
 * SwipeRefreshLayout, a scrollShadow view, a toolbarLayoutArea frame and two nested bindings,
 * layoutReload and toolbarLayout, for included layouts. It also carries a CatalogPageViewModel
 * variable held in mViewModel, which the abstract setViewModel sets and getViewModel returns.
 * Creation goes through the static inflate and bind methods with this layout id, as in the other
 * abstract bindings.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel;

public abstract class FragmentCatalogPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentList;

  /**
   * This is a binding of its own for an included layout, so that layout's views are reached
   * through it rather than directly.
   */
  @NonNull
  public final LayoutReloadBinding layoutReload;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LayoutToolbarNormalBinding toolbarLayout;

  @NonNull
  public final FrameLayout toolbarLayoutArea;

  @Bindable
  protected CatalogPageViewModel mViewModel;

  protected FragmentCatalogPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentList, LayoutReloadBinding layoutReload, View scrollShadow,
      SwipeRefreshLayout swipeRefreshLayout, LayoutToolbarNormalBinding toolbarLayout,
      FrameLayout toolbarLayoutArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = contentList;
    this.layoutReload = layoutReload;
    this.scrollShadow = scrollShadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayoutArea = toolbarLayoutArea;
  }

  /**
   * Expected to store the model in mViewModel, since getViewModel reads it from there.
   */
  public abstract void setViewModel(@Nullable CatalogPageViewModel viewModel);

  @Nullable
  public CatalogPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCatalogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogPageBinding>inflateInternal(inflater, R.layout.fragment_catalog_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, and the caller adds the root where it belongs.
    return ViewDataBinding.<FragmentCatalogPageBinding>inflateInternal(inflater, R.layout.fragment_catalog_page, null, false, component);
  }

  public static FragmentCatalogPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_catalog_page, cast from the shared bind.
    return (FragmentCatalogPageBinding)bind(component, view, R.layout.fragment_catalog_page);
  }
}
