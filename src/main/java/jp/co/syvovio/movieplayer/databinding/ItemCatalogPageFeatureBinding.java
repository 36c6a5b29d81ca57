/*
 * Holds typed references to a feature item's badge text, thumbnail image and a plain selection
 * view, and provides static factories to inflate the layout or bind to an existing view. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads that pass the fixed layout resource to ViewDataBinding. A subclass must supply all
 * three views through the protected constructor, in parameter order.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

@SuppressWarnings("unchecked")
public abstract class ItemCatalogPageFeatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView budgeText;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * A plain View; its use for showing selection comes from how callers drive it, not from anything
   * here.
   */
  @NonNull
  public final View viewSelected;

  /**
   * Parameters are positional, so a subclass passing views out of order would mismatch budgeText
   * and the other fields.
   */
  protected ItemCatalogPageFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView budgeText, ImageView thumbnailImage, View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgeText = budgeText;
    this.thumbnailImage = thumbnailImage;
    this.viewSelected = viewSelected;
  }

  @NonNull
  public static ItemCatalogPageFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPageFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true,
    // the view is also added to it.
    return ViewDataBinding.<ItemCatalogPageFeatureBinding>inflateInternal(inflater, R.layout.item_catalog_page_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogPageFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPageFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result carries no parent layout params.
    return ViewDataBinding.<ItemCatalogPageFeatureBinding>inflateInternal(inflater, R.layout.item_catalog_page_feature, null, false, component);
  }

  public static ItemCatalogPageFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogPageFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from item_catalog_page_feature for the cast to hold.
    return (ItemCatalogPageFeatureBinding)bind(component, view, R.layout.item_catalog_page_feature);
  }
}
