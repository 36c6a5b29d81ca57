/*
 * Holds the toolbar view of the plain toolbar layout and gives static factories that inflate that
 * layout or bind a view already inflated from it. The protected constructor receives the toolbar
 * the subclass found. Every inflate overload reaches inflateInternal with
 * R.layout.layout_toolbar_normal, and the forms without a component pass DataBindingUtil's default
 * component.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import jp.co.syvovio.movieplayer.R;

/**
 * layout_toolbar_normal: a plain toolbar; no variables.
 */
public abstract class LayoutToolbarNormalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  protected LayoutToolbarNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the subclass constructor. It holds the view at slot 1 of the mapped array, not
    // the root.
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the given parent; with false, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarNormalBinding>inflateInternal(inflater, R.layout.layout_toolbar_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the returned root carries no layout parameters from a parent.
    return ViewDataBinding.<LayoutToolbarNormalBinding>inflateInternal(inflater, R.layout.layout_toolbar_normal, null, false, component);
  }

  public static LayoutToolbarNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_toolbar_normal.
    return (LayoutToolbarNormalBinding)bind(component, view, R.layout.layout_toolbar_normal);
  }
}
