/*
 * Declares the typed views of the search layout and a SearchViewModel slot, and leaves
 * setViewModel to the implementing class. Its static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_search. Overloads without a
 * component pass DataBindingUtil's default component.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView allItemCountView;

  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RecyclerView keywordList;

  @NonNull
  public final LayoutReloadBinding layoutReload;

  @NonNull
  public final ConstraintLayout navigationIcon;

  @NonNull
  public final TextView noContentMessage;

  @NonNull
  public final TextView noContentTitle;

  @NonNull
  public final ConstraintLayout noContentsLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView queryEdit;

  @NonNull
  public final View scrollShadow;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Only stores what the subclass cast out of its mapped array. layoutReload is an included
   * binding rather than a view, so it is used through its own fields.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allItemCountView, ConstraintLayout closeButton, RecyclerView contentList,
      RecyclerView keywordList, LayoutReloadBinding layoutReload,
      ConstraintLayout navigationIcon, TextView noContentMessage, TextView noContentTitle,
      ConstraintLayout noContentsLayout, AppCompatAutoCompleteTextView queryEdit,
      View scrollShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allItemCountView = allItemCountView;
    this.closeButton = closeButton;
    this.contentList = contentList;
    this.keywordList = keywordList;
    this.layoutReload = layoutReload;
    this.navigationIcon = navigationIcon;
    this.noContentMessage = noContentMessage;
    this.noContentTitle = noContentTitle;
    this.noContentsLayout = noContentsLayout;
    this.queryEdit = queryEdit;
    this.scrollShadow = scrollShadow;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent's layout params apply to the inflated root, and attachToRoot true also adds the
   * view to that parent.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is neither attached nor given a parent's layout params.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is the one checked against the view, so the view should be the
    // root of an inflated fragment_search layout.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
