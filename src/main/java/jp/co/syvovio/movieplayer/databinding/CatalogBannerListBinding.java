/*
 * Base data binding for catalog_banner_list, exposing its one LifecycleRecyclerView as bannerList.
 * Every static inflate overload reaches ViewDataBinding.inflateInternal with this layout id, using
 * either an explicit component or DataBindingUtil.getDefaultComponent(). bind instead wraps a view
 * that is already inflated. Because the class is abstract, instances come from these static paths.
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
import jp.co.syvovio.movieplayer.widgets.LifecycleRecyclerView;

public abstract class CatalogBannerListBinding extends ViewDataBinding {
  @NonNull
  public final LifecycleRecyclerView bannerList;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected CatalogBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LifecycleRecyclerView bannerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerList = bannerList;
  }

  @NonNull
  public static CatalogBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one, and the four-argument form does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogBannerListBinding>inflateInternal(inflater, R.layout.catalog_banner_list, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back unattached and the caller places it.
    return ViewDataBinding.<CatalogBannerListBinding>inflateInternal(inflater, R.layout.catalog_banner_list, null, false, component);
  }

  public static CatalogBannerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogBannerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of catalog_banner_list, and the generic bind result is
    // cast to this type.
    return (CatalogBannerListBinding)bind(component, view, R.layout.catalog_banner_list);
  }
}
