/*
 * Declares the typed handles of fragment_catalog_showcase, namely the included reload binding, the
 * vertical list, a shadow view and the pull-to-refresh container, plus the
 * CatalogShowcaseViewModel variable and static factories that inflate the layout or bind an
 * existing view. The subclass implements setViewModel, while getViewModel returns whatever was
 * last stored in mViewModel, which is null before one is set.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseViewModel;

/**
 * Base binding for fragment_catalog_showcase. layoutReload is the binding of an included layout.
 */
public abstract class FragmentCatalogShowcaseBinding extends ViewDataBinding {
  @NonNull
  public final LayoutReloadBinding layoutReload;

  @NonNull
  public final RecyclerView recyclerViewVertical;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected CatalogShowcaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; this constructor only
   * stores the view references.
   */
  protected FragmentCatalogShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutReloadBinding layoutReload, RecyclerView recyclerViewVertical, View scrollShadow,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutReload = layoutReload;
    this.recyclerViewVertical = recyclerViewVertical;
    this.scrollShadow = scrollShadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract so the subclass can mark its dirty state and schedule a rebind; writing mViewModel
   * directly would skip both.
   */
  public abstract void setViewModel(@Nullable CatalogShowcaseViewModel viewModel);

  @Nullable
  public CatalogShowcaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCatalogShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for its root.
    return ViewDataBinding.<FragmentCatalogShowcaseBinding>inflateInternal(inflater, R.layout.fragment_catalog_showcase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the new tree is left detached, and the caller adds it to a view group
    // itself.
    return ViewDataBinding.<FragmentCatalogShowcaseBinding>inflateInternal(inflater, R.layout.fragment_catalog_showcase, null, false, component);
  }

  public static FragmentCatalogShowcaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogShowcaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_catalog_showcase layout, as the lookup is
    // keyed by that layout id.
    return (FragmentCatalogShowcaseBinding)bind(component, view, R.layout.fragment_catalog_showcase);
  }
}
