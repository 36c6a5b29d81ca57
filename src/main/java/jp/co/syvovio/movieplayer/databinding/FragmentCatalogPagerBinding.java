/*
 * Declares the typed view handles of fragment_catalog_pager and the static ways to obtain them:
 * inflate builds the view tree from the layout and binds it, and bind wraps a view that is already
 * inflated. Each overload without a component passes DataBindingUtil's default component on, so
 * the deprecated overloads that take a component do the real work. Subclasses fill the three
 * fields through the protected constructor.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager2.widget.ViewPager2;
import jp.co.syvovio.movieplayer.widgets.extloop.ExtLoopTabLayout;

import jp.co.syvovio.movieplayer.R;

/**
 * fragment_catalog_pager: the ExtLoop tab row over its ViewPager2, with the reload layout on top; no variables.
 */
public abstract class FragmentCatalogPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 catalogViewPager;

  @NonNull
  public final LayoutReloadBinding layoutReload;

  @NonNull
  public final ExtLoopTabLayout tabLayout;

  /**
   * _localFieldCount is the number of observed slots the subclass watches;
   * FragmentCatalogPagerBindingImpl passes 0.
   */
  protected FragmentCatalogPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 catalogViewPager,
      LayoutReloadBinding layoutReload,
      ExtLoopTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogViewPager = catalogViewPager;
    this.layoutReload = layoutReload;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentCatalogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers with no custom binding component use this overload, which fills in the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_catalog_pager under root, attaching it only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentCatalogPagerBinding>inflateInternal(inflater, R.layout.fragment_catalog_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a view group
    // itself.
    return ViewDataBinding.<FragmentCatalogPagerBinding>inflateInternal(inflater, R.layout.fragment_catalog_pager, null, false, component);
  }

  public static FragmentCatalogPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_catalog_pager layout, because the lookup is
    // keyed by that layout id.
    return (FragmentCatalogPagerBinding)bind(component, view, R.layout.fragment_catalog_pager);
  }
}
