/*
 * Gives typed access to the thirteen views of item_grid_ranking_episode, each held in a final
 * public field. It also provides static factories that inflate that layout or wrap a view tree
 * already built from it. No included layout is held, so every field is a widget or a plain View.
 * The short inflate and bind overloads supply the default binding component and delegate to the
 * Object-taking overloads, which call the superclass helpers with this layout's id.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class ItemGridRankingEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView budgeText;

  @NonNull
  public final ImageView icPlayOrList;

  @NonNull
  public final ImageView onAirIcon;

  @NonNull
  public final TextView onAirText;

  @NonNull
  public final FrameLayout rankingMark;

  @NonNull
  public final TextView rankingText1;

  @NonNull
  public final TextView rankingText2;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewClickable;

  /**
   * Also a plain View, found by id like the others.
   */
  @NonNull
  public final View viewRipple;

  /**
   * Views are stored exactly in parameter order; a subclass must pass each one already cast to its
   * declared type.
   */
  protected ItemGridRankingEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView budgeText, ImageView icPlayOrList, ImageView onAirIcon,
      TextView onAirText, FrameLayout rankingMark, TextView rankingText1, TextView rankingText2,
      TextView summaryText, CardView thumbnailFrame, ImageView thumbnailImage, TextView titleText,
      View viewClickable, View viewRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgeText = budgeText;
    this.icPlayOrList = icPlayOrList;
    this.onAirIcon = onAirIcon;
    this.onAirText = onAirText;
    this.rankingMark = rankingMark;
    this.rankingText1 = rankingText1;
    this.rankingText2 = rankingText2;
    this.summaryText = summaryText;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemGridRankingEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) gives a root with layout parameters from parent
    // that is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemGridRankingEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. With attachToRoot true and a non-null root, the new view is added to
    // root.
    return ViewDataBinding.<ItemGridRankingEpisodeBinding>inflateInternal(inflater, R.layout.item_grid_ranking_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridRankingEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemGridRankingEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached for the caller to add.
    return ViewDataBinding.<ItemGridRankingEpisodeBinding>inflateInternal(inflater, R.layout.item_grid_ranking_episode, null, false, component);
  }

  public static ItemGridRankingEpisodeBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemGridRankingEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the superclass result; the view must come from item_grid_ranking_episode.
    return (ItemGridRankingEpisodeBinding)bind(component, view, R.layout.item_grid_ranking_episode);
  }
}
