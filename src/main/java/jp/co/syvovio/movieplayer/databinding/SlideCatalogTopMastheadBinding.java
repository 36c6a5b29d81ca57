/*
 * Exposes the masthead layout's pager and its indicator as public fields, and provides static
 * factories that inflate R.layout.slide_catalog_top_masthead or bind a view already inflated from
 * it. The subclass constructor fills both fields once. The inflate forms without a component fill
 * in DataBindingUtil's default component and hand off to the deprecated overloads, which call
 * inflateInternal.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.widgets.AutoLoopViewPager;
import jp.co.syvovio.movieplayer.widgets.PagerIndicatorView;

import jp.co.syvovio.movieplayer.R;

/**
 * slide_catalog_top_masthead: the auto-looping masthead pager and its page dots; no variables.
 */
public abstract class SlideCatalogTopMastheadBinding extends ViewDataBinding {
  /**
   * The indicator view from slot 2 of the mapped array, set once in the constructor.
   */
  @NonNull
  public final PagerIndicatorView featureIndicator;

  /**
   * The pager from slot 1 of the mapped array.
   */
  @NonNull
  public final AutoLoopViewPager featureViewPager;

  /**
   * The parameters come in field order, indicator before pager. That is the reverse of their slot
   * order in the subclass.
   */
  protected SlideCatalogTopMastheadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerIndicatorView featureIndicator,
      AutoLoopViewPager featureViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureIndicator = featureIndicator;
    this.featureViewPager = featureViewPager;
  }

  @NonNull
  public static SlideCatalogTopMastheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlideCatalogTopMastheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SlideCatalogTopMastheadBinding>inflateInternal(inflater, R.layout.slide_catalog_top_masthead, root, attachToRoot, component);
  }

  @NonNull
  public static SlideCatalogTopMastheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlideCatalogTopMastheadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the root is returned detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<SlideCatalogTopMastheadBinding>inflateInternal(inflater, R.layout.slide_catalog_top_masthead, null, false, component);
  }

  public static SlideCatalogTopMastheadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideCatalogTopMastheadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from slide_catalog_top_masthead.
    return (SlideCatalogTopMastheadBinding)bind(component, view, R.layout.slide_catalog_top_masthead);
  }
}
