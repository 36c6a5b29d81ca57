/*
 * Exposes the title and list of the normal catalog slide as public fields, with static factories
 * that inflate R.layout.slide_catalog_top_normal or bind a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones. Those do the work through inflateInternal or the base class bind.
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
import jp.co.syvovio.movieplayer.widgets.LifecycleRecyclerView;

import jp.co.syvovio.movieplayer.R;

/**
 * slide_catalog_top_normal: a titled horizontal row; no variables.
 */
public abstract class SlideCatalogTopNormalBinding extends ViewDataBinding {
  /**
   * The list view from slot 2 of the mapped array.
   */
  @NonNull
  public final LifecycleRecyclerView slideList;

  /**
   * The title text from slot 1 of the mapped array.
   */
  @NonNull
  public final TextView slideTitle;

  /**
   * The list comes before the title here, although the title has the lower slot; the subclass
   * casts in this order.
   */
  protected SlideCatalogTopNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LifecycleRecyclerView slideList,
      TextView slideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideList = slideList;
    this.slideTitle = slideTitle;
  }

  @NonNull
  public static SlideCatalogTopNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlideCatalogTopNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideCatalogTopNormalBinding>inflateInternal(inflater, R.layout.slide_catalog_top_normal, root, attachToRoot, component);
  }

  @NonNull
  public static SlideCatalogTopNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlideCatalogTopNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is detached and gets no parent layout parameters.
    return ViewDataBinding.<SlideCatalogTopNormalBinding>inflateInternal(inflater, R.layout.slide_catalog_top_normal, null, false, component);
  }

  public static SlideCatalogTopNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideCatalogTopNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view from slide_catalog_top_normal.
    return (SlideCatalogTopNormalBinding)bind(component, view, R.layout.slide_catalog_top_normal);
  }
}
