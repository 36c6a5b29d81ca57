/*
 * Holds typed references to the seven views of a program item layout: badge and title texts, a
 * play-or-list icon, a thumbnail CardView with its image, and two plain views. Static factories
 * either inflate the layout or bind to an existing view; overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to deprecated overloads that give the fixed layout
 * resource to ViewDataBinding. A subclass supplies every view through the protected constructor,
 * and the fields do not change after construction.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

@SuppressWarnings("unchecked")
public abstract class ItemCatalogPageProgramBinding extends ViewDataBinding {
  @NonNull
  public final TextView budgeText;

  @NonNull
  public final ImageView icPlayOrList;

  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Plain View, like viewRipple; only View methods apply without a cast.
   */
  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewRipple;

  /**
   * Views are matched by position, so swapping the two ImageView or two plain View parameters
   * compiles but wires the wrong view to a field.
   */
  protected ItemCatalogPageProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView budgeText, ImageView icPlayOrList, CardView thumbnailFrame,
      ImageView thumbnailImage, TextView titleText, View viewClickable, View viewRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgeText = budgeText;
    this.icPlayOrList = icPlayOrList;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemCatalogPageProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // One of the two non-deprecated inflate entry points; it fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPageProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemCatalogPageProgramBinding>inflateInternal(inflater, R.layout.item_catalog_page_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogPageProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPageProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is left detached.
    return ViewDataBinding.<ItemCatalogPageProgramBinding>inflateInternal(inflater, R.layout.item_catalog_page_program, null, false, component);
  }

  public static ItemCatalogPageProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogPageProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_catalog_page_program.
    return (ItemCatalogPageProgramBinding)bind(component, view, R.layout.item_catalog_page_program);
  }
}
