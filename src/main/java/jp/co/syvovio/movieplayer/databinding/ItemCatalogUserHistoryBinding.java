/*
 * Typed holder for the nine views with ids in one watch-history cell, filled once by the subclass
 * constructor and exposed as final fields. Callers get an instance through inflate, which passes
 * R.layout.item_catalog_user_history to ViewDataBinding.inflateInternal. They can also use bind,
 * which wraps an already inflated view through ViewDataBinding.bind. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The layout takes no variables, so the caller sets
 * text, images and progress directly through these fields.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * Typed holder for item_catalog_user_history, one watch-history cell. Field names follow the view
 * ids.
 */
public abstract class ItemCatalogUserHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView budgeText;

  @NonNull
  public final ImageView icPlayOrList;

  @NonNull
  public final TextView onAirText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * viewClickable and viewRipple are typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewRipple;

  /**
   * Parameters follow the field order, not the order of the views in the layout, and the subclass
   * must pass each view in its matching position. Several share a type, so a swap would still
   * compile.
   */
  protected ItemCatalogUserHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView budgeText, ImageView icPlayOrList, TextView onAirText,
      ProgressBar progressBar, TextView summaryText, ImageView thumbnailImage, TextView titleText,
      View viewClickable, View viewRipple) {
    // The local field count comes from the subclass unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.budgeText = budgeText;
    this.icPlayOrList = icPlayOrList;
    this.onAirText = onAirText;
    this.progressBar = progressBar;
    this.summaryText = summaryText;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemCatalogUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCatalogUserHistoryBinding>inflateInternal(inflater, R.layout.item_catalog_user_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; add binding.getRoot() to a parent before it can show.
    return ViewDataBinding.<ItemCatalogUserHistoryBinding>inflateInternal(inflater, R.layout.item_catalog_user_history, null, false, component);
  }

  public static ItemCatalogUserHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogUserHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type for the history layout.
    return (ItemCatalogUserHistoryBinding)bind(component, view, R.layout.item_catalog_user_history);
  }
}
