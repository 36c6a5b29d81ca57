/*
 * Exposes the eleven views of item_catalog_slide as final, typed references and builds bindings
 * for that layout. The constructor stores each view it receives; the static inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.item_catalog_slide, and bind wraps an
 * existing view. The two-argument inflate and the one-argument bind fill in DataBindingUtil's
 * default component.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import jp.co.syvovio.movieplayer.R;

/**
 * item_catalog_slide: one slide tile of a top-page row; no variables.
 */
public abstract class ItemCatalogSlideBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView budgeText;

  @NonNull
  public final ImageView icPlayOrList;

  @NonNull
  public final FrameLayout moreFrame;

  @NonNull
  public final ImageView onAirIcon;

  @NonNull
  public final TextView onAirText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * viewClickable and viewRipple are typed only as View, so only View methods apply to them.
   */
  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewRipple;

  /**
   * The parameters are positional, with four TextViews, three ImageViews and two plain Views, so
   * swapping two of the same type, such as summaryText and onAirText, compiles and runs but shows
   * content in the wrong place.
   */
  protected ItemCatalogSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView budgeText,
      ImageView icPlayOrList,
      FrameLayout moreFrame,
      ImageView onAirIcon,
      TextView onAirText,
      TextView summaryText,
      CardView thumbnailFrame,
      ImageView thumbnailImage,
      TextView titleText,
      View viewClickable,
      View viewRipple) {
    // The base constructor runs first; _localFieldCount sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.budgeText = budgeText;
    this.icPlayOrList = icPlayOrList;
    this.moreFrame = moreFrame;
    this.onAirIcon = onAirIcon;
    this.onAirText = onAirText;
    this.summaryText = summaryText;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemCatalogSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the application registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated slide is added to root.
    return ViewDataBinding.<ItemCatalogSlideBinding>inflateInternal(inflater, R.layout.item_catalog_slide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ItemCatalogSlideBinding>inflateInternal(inflater, R.layout.item_catalog_slide, null, false, component);
  }

  public static ItemCatalogSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_catalog_slide, so the cast holds only for the root of
    // that layout.
    return (ItemCatalogSlideBinding)bind(component, view, R.layout.item_catalog_slide);
  }
}
