/*
 * Holds typed references to the eleven views of an episode item layout: texts, images, a thumbnail
 * CardView and two plain views. The static inflate and bind factories mirror each other: overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which give the fixed layout resource to ViewDataBinding. A subclass supplies every
 * view through the protected constructor, and all fields are final and non-null once built.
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
public abstract class ItemCatalogPageEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView budgeText;

  @NonNull
  public final ImageView icPlayOrList;

  @NonNull
  public final ImageView onAirIcon;

  @NonNull
  public final TextView onAirText;

  @NonNull
  public final ImageView playableImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, so callers can use it for clicks or state but not for widget-specific
   * calls.
   */
  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewRipple;

  /**
   * The subclass passes views positionally, so reordering these parameters silently swaps views of
   * the same type, for example summaryText and titleText, with no compile error.
   */
  protected ItemCatalogPageEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView budgeText, ImageView icPlayOrList, ImageView onAirIcon,
      TextView onAirText, ImageView playableImage, TextView summaryText, CardView thumbnailFrame,
      ImageView thumbnailImage, TextView titleText, View viewClickable, View viewRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgeText = budgeText;
    this.icPlayOrList = icPlayOrList;
    this.onAirIcon = onAirIcon;
    this.onAirText = onAirText;
    this.playableImage = playableImage;
    this.summaryText = summaryText;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemCatalogPageEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; this and the inflater-only overload are the non-deprecated entry
    // points.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPageEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view returned is attached to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemCatalogPageEpisodeBinding>inflateInternal(inflater, R.layout.item_catalog_page_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogPageEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogPageEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is unattached and has no parent layout params.
    return ViewDataBinding.<ItemCatalogPageEpisodeBinding>inflateInternal(inflater, R.layout.item_catalog_page_episode, null, false, component);
  }

  public static ItemCatalogPageEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogPageEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_catalog_page_episode.
    return (ItemCatalogPageEpisodeBinding)bind(component, view, R.layout.item_catalog_page_episode);
  }
}
