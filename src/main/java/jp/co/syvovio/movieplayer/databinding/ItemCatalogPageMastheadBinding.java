/*
 * Holds typed references to the thirteen views of a masthead item layout, including a
 * delivery-info LinearLayoutCompat, a thumbnail CardView, several texts and images, and two plain
 * views. Static inflate and bind factories either create the layout or attach to one already
 * inflated; overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * deprecated overloads, which give the fixed layout resource to ViewDataBinding. A subclass
 * supplies every view through the protected constructor, and the fields stay final afterward.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

@SuppressWarnings("unchecked")
public abstract class ItemCatalogPageMastheadBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateSlash;

  /**
   * Typed as LinearLayoutCompat, so callers can show or hide the whole delivery-info group at
   * once.
   */
  @NonNull
  public final LinearLayoutCompat deliveryInfoArea;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final ImageView icPlayOrList;

  @NonNull
  public final ImageView imageSubtitle;

  @NonNull
  public final TextView textBudgeOriginal;

  @NonNull
  public final TextView textOnAir;

  @NonNull
  public final TextView textScale;

  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Both this and viewRipple are plain Views, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewRipple;

  /**
   * Nine of these parameters are TextView or ImageView, so passing them in a different order
   * compiles but wires the wrong widget to a field.
   */
  protected ItemCatalogPageMastheadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateSlash, LinearLayoutCompat deliveryInfoArea,
      TextView episodeText, ImageView icPlayOrList, ImageView imageSubtitle,
      TextView textBudgeOriginal, TextView textOnAir, TextView textScale, CardView thumbnailFrame,
      ImageView thumbnailImage, TextView titleText, View viewClickable, View viewRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSlash = dateSlash;
    this.deliveryInfoArea = deliveryInfoArea;
    this.episodeText = episodeText;
    this.icPlayOrList = icPlayOrList;
    this.imageSubtitle = imageSubtitle;
    this.textBudgeOriginal = textBudgeOriginal;
    this.textOnAir = textOnAir;
    this.textScale = textScale;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemCatalogPageMastheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // One of the two non-deprecated inflate entry points; it fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPageMastheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemCatalogPageMastheadBinding>inflateInternal(inflater, R.layout.item_catalog_page_masthead, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogPageMastheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPageMastheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ItemCatalogPageMastheadBinding>inflateInternal(inflater, R.layout.item_catalog_page_masthead, null, false, component);
  }

  public static ItemCatalogPageMastheadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogPageMastheadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from item_catalog_page_masthead.
    return (ItemCatalogPageMastheadBinding)bind(component, view, R.layout.item_catalog_page_masthead);
  }
}
