/*
 * Gives the fragment_mylist layout a typed view holder with final fields for its two tab buttons,
 * their two fragment containers and the page frame, plus a bindable MyListViewModel slot. Every
 * static inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_mylist. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel and
 * decides how the view model drives these views.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel;

public abstract class FragmentMylistBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton favoriteButton;

  @NonNull
  public final FragmentContainerView favoriteContainer;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final MaterialButton watchingButton;

  @NonNull
  public final FragmentContainerView watchingContainer;

  /**
   * Held for the subclass, which assigns it in setViewModel; it stays null until a view model is
   * set, and getViewModel returns it unchanged.
   */
  @Bindable
  protected MyListViewModel mViewModel;

  /**
   * The subclass passes the views already cast from its mapped bindings array, and
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentMylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton favoriteButton, FragmentContainerView favoriteContainer,
      FrameLayout pageContainer, MaterialButton watchingButton,
      FragmentContainerView watchingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.favoriteContainer = favoriteContainer;
    this.pageContainer = pageContainer;
    this.watchingButton = watchingButton;
    this.watchingContainer = watchingContainer;
  }

  /**
   * The subclass stores the model, marks the binding dirty and schedules a rebind, so views update
   * on the next frame rather than inside this call.
   */
  public abstract void setViewModel(@Nullable MyListViewModel viewModel);

  @Nullable
  public MyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentMylistBinding>inflateInternal(inflater, R.layout.fragment_mylist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component and defers to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentMylistBinding>inflateInternal(inflater, R.layout.fragment_mylist, null, false, component);
  }

  public static FragmentMylistBinding bind(@NonNull View view) {
    // Fills in the default binding component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mylist; the layout id lets the base
    // class pick the matching implementation.
    return (FragmentMylistBinding)bind(component, view, R.layout.fragment_mylist);
  }
}
