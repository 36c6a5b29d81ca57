/*
 * Gives typed access to the two views of the slide_catalog_top_ranking layout: a ranking list and
 * its title text. Callers get an instance in one of two ways: the static inflate overloads inflate
 * the layout, and bind wraps a root view that was already inflated. Both routes end in
 * ViewDataBinding, which creates the concrete binding and passes the views it finds to the
 * constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.widgets.LifecycleRecyclerView;

public abstract class SlideCatalogTopRankingBinding extends ViewDataBinding {
  @NonNull
  public final LifecycleRecyclerView rankingList;

  @NonNull
  public final TextView rankingTitleText;

  /**
   * Stores each view once. Because the fields are final, they keep pointing at the views under
   * _root for the whole life of the binding.
   */
  protected SlideCatalogTopRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LifecycleRecyclerView rankingList, TextView rankingTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingList = rankingList;
    this.rankingTitleText = rankingTitleText;
  }

  @NonNull
  public static SlideCatalogTopRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideCatalogTopRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideCatalogTopRankingBinding>inflateInternal(inflater, R.layout.slide_catalog_top_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static SlideCatalogTopRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideCatalogTopRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, so the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<SlideCatalogTopRankingBinding>inflateInternal(inflater, R.layout.slide_catalog_top_ranking, null, false, component);
  }

  public static SlideCatalogTopRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideCatalogTopRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (SlideCatalogTopRankingBinding)bind(component, view, R.layout.slide_catalog_top_ranking);
  }
}
