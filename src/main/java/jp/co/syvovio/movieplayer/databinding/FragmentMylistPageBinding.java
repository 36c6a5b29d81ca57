/*
 * Gives the fragment_mylist_page layout a typed view holder: a content RecyclerView, the included
 * reload layout as its own binding, a scroll shadow view and a SwipeRefreshLayout, plus a bindable
 * MyListPageViewModel slot. Every static inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_mylist_page. The
 * overloads without a component argument pass the default component. The concrete subclass
 * implements setViewModel and pushes view model state into the layout and its includes.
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
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListPageViewModel;

public abstract class FragmentMylistPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentList;

  /**
   * A child binding of an included layout, not a plain view, so callers reach the reload layout's
   * own views and variables through it.
   */
  @NonNull
  public final LayoutReloadBinding layoutReload;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass assigns this in setViewModel; it is null until then, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected MyListPageViewModel mViewModel;

  /**
   * The subclass supplies these from its mapped bindings array, and _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected FragmentMylistPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentList, LayoutReloadBinding layoutReload, View scrollShadow,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = contentList;
    this.layoutReload = layoutReload;
    this.scrollShadow = scrollShadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable MyListPageViewModel viewModel);

  @Nullable
  public MyListPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root still
    // has to be added by the caller.
    return ViewDataBinding.<FragmentMylistPageBinding>inflateInternal(inflater, R.layout.fragment_mylist_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMylistPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and stays
    // unattached.
    return ViewDataBinding.<FragmentMylistPageBinding>inflateInternal(inflater, R.layout.fragment_mylist_page, null, false, component);
  }

  public static FragmentMylistPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMylistPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_mylist_page; the layout id selects the matching
    // implementation.
    return (FragmentMylistPageBinding)bind(component, view, R.layout.fragment_mylist_page);
  }
}
