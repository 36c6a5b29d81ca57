/*
 * Gives typed access to the views of the item_detail_top_episode_info layout, with static ways to
 * get them either by inflating that layout or by wrapping a view tree already built from it. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * them in final public fields once. The non-deprecated inflate and bind overloads only supply the
 * default binding component and then delegate to the overloads that take it as an Object. Those
 * overloads do the work through the superclass helpers, using this layout's id.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class ItemDetailTopEpisodeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView budgeText;

  @NonNull
  public final TextView dateSlash;

  @NonNull
  public final LinearLayoutCompat deliveryInfoArea;

  @NonNull
  public final FrameLayout favoriteArea;

  @NonNull
  public final ImageView imageOnAir;

  /**
   * Unlike the other fields, this holds the binding object of an included layout rather than a
   * view; that layout's widgets are reached through its own fields.
   */
  @NonNull
  public final LayoutShareMylistButtonBinding layoutItemButtom;

  @NonNull
  public final TextView networkTitle;

  @NonNull
  public final TextView programLinkIcon;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView textOnAir;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textScale;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout titleArea;

  /**
   * _localFieldCount goes to the superclass, which sizes its table of observed fields from it. The
   * other arguments are stored as given, so a subclass must pass them cast to the declared types
   * and in exactly this order.
   */
  protected ItemDetailTopEpisodeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView budgeText, TextView dateSlash,
      LinearLayoutCompat deliveryInfoArea, FrameLayout favoriteArea, ImageView imageOnAir,
      LayoutShareMylistButtonBinding layoutItemButtom, TextView networkTitle,
      TextView programLinkIcon, TextView summaryText, TextView textOnAir, TextView textPeriod,
      TextView textScale, TextView textTitle, ConstraintLayout titleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgeText = budgeText;
    this.dateSlash = dateSlash;
    this.deliveryInfoArea = deliveryInfoArea;
    this.favoriteArea = favoriteArea;
    this.imageOnAir = imageOnAir;
    this.layoutItemButtom = layoutItemButtom;
    this.networkTitle = networkTitle;
    this.programLinkIcon = programLinkIcon;
    this.summaryText = summaryText;
    this.textOnAir = textOnAir;
    this.textPeriod = textPeriod;
    this.textScale = textScale;
    this.textTitle = textTitle;
    this.titleArea = titleArea;
  }

  @NonNull
  public static ItemDetailTopEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) returns a binding whose root takes its layout
    // parameters from parent but is not yet added to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDetailTopEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and so which binding type comes back.
    // component may be null, and attachToRoot true with a non-null root adds the new view to root.
    return ViewDataBinding.<ItemDetailTopEpisodeInfoBinding>inflateInternal(inflater, R.layout.item_detail_top_episode_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailTopEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDetailTopEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no
    // parent-derived layout parameters, so the caller must place it in a hierarchy.
    return ViewDataBinding.<ItemDetailTopEpisodeInfoBinding>inflateInternal(inflater, R.layout.item_detail_top_episode_info, null, false, component);
  }

  public static ItemDetailTopEpisodeInfoBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones, so the view passed in must
    // come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDetailTopEpisodeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass returns a general binding, and the cast narrows it to this type.
    return (ItemDetailTopEpisodeInfoBinding)bind(component, view, R.layout.item_detail_top_episode_info);
  }
}
