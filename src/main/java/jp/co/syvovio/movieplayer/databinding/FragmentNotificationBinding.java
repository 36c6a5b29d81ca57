/*
 * Gives the fragment_notification layout a typed view holder: the included reload and toolbar
 * layouts as child bindings, a news RecyclerView, a scroll shadow view and a SwipeRefreshLayout,
 * plus a bindable InfoNotificationViewModel slot. Every static inflate and bind entry point ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_notification.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass provides setViewModel and the actual binding of view model state to views.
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
import jp.co.syvovio.movieplayer.feature.information.InfoNotificationViewModel;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  /**
   * A child binding for the included reload layout, giving access to that layout's own views and
   * variables.
   */
  @NonNull
  public final LayoutReloadBinding layoutReload;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Also a child binding, for the included toolbar layout, rather than a single view.
   */
  @NonNull
  public final LayoutToolbarNormalBinding toolbarLayout;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it unchanged and it is null
   * until a model is set.
   */
  @Bindable
  protected InfoNotificationViewModel mViewModel;

  /**
   * The subclass casts and passes the views from its mapped bindings array, and _localFieldCount
   * sets the observable slots the base class tracks.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutReloadBinding layoutReload, RecyclerView newsList, View scrollShadow,
      SwipeRefreshLayout swipeRefreshLayout, LayoutToolbarNormalBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutReload = layoutReload;
    this.newsList = newsList;
    this.scrollShadow = scrollShadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The subclass implementation is expected to schedule a rebind rather than update views
   * directly, as the other bindings here do.
   */
  public abstract void setViewModel(@Nullable InfoNotificationViewModel viewModel);

  @Nullable
  public InfoNotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // returned root view.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    // Fills in the default binding component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_notification; the layout id picks the
    // matching implementation.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
