/*
 * Holds typed references to the views of one ranked-episode tile in item_slide_ranking_episode and
 * offers the usual inflate and bind factories. The concrete class passes the twelve views to the
 * protected constructor, which stores each in a final field. Every factory resolves to
 * R.layout.item_slide_ranking_episode. The overloads that take no component use DataBindingUtil's
 * default component. Callers set texts, images and visibility on the fields themselves, because no
 * variables are declared.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import jp.co.syvovio.movieplayer.R;

/**
 * item_slide_ranking_episode: a ranked episode tile; no variables.
 */
public abstract class ItemSlideRankingEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView budgeText;

  @NonNull
  public final ImageView icPlayOrList;

  @NonNull
  public final TextView onAirText;

  /**
   * Typed only as View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View rankingMark;

  @NonNull
  public final TextView rankingText1;

  @NonNull
  public final TextView rankingText2;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView textBudgeOriginal;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Plain View too; viewClickable and viewRipple carry no widget-specific API.
   */
  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewRipple;

  /**
   * The parameters run in alphabetical field order, not layout order. The subclass must pass its
   * mapped slots in exactly this sequence.
   */
  protected ItemSlideRankingEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView budgeText,
      ImageView icPlayOrList,
      TextView onAirText,
      View rankingMark,
      TextView rankingText1,
      TextView rankingText2,
      TextView summaryText,
      TextView textBudgeOriginal,
      ImageView thumbnailImage,
      TextView titleText,
      View viewClickable,
      View viewRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budgeText = budgeText;
    this.icPlayOrList = icPlayOrList;
    this.onAirText = onAirText;
    this.rankingMark = rankingMark;
    this.rankingText1 = rankingText1;
    this.rankingText2 = rankingText2;
    this.summaryText = summaryText;
    this.textBudgeOriginal = textBudgeOriginal;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemSlideRankingEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlideRankingEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the tile is added to root on inflation.
    return ViewDataBinding.<ItemSlideRankingEpisodeBinding>inflateInternal(inflater, R.layout.item_slide_ranking_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSlideRankingEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlideRankingEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent yields a detached tile with no container layout parameters.
    return ViewDataBinding.<ItemSlideRankingEpisodeBinding>inflateInternal(inflater, R.layout.item_slide_ranking_episode, null, false, component);
  }

  public static ItemSlideRankingEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlideRankingEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout, whose id selects the binding
    // class.
    return (ItemSlideRankingEpisodeBinding)bind(component, view, R.layout.item_slide_ranking_episode);
  }
}
