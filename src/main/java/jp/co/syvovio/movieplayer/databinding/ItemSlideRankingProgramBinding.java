/*
 * Holds typed references to the eleven views of a ranked-programme tile in
 * item_slide_ranking_program and provides the inflate and bind factories. The concrete class
 * supplies the views through the protected constructor, which only stores them. Each factory ends
 * in the library call with R.layout.item_slide_ranking_program. The overloads without a component
 * pass DataBindingUtil's default component. No variables are declared, so callers fill the views
 * directly through the fields.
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
 * item_slide_ranking_program: a ranked programme tile; no variables.
 */
public abstract class ItemSlideRankingProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icPlayOrList;

  /**
   * A FrameLayout container, so children can be added or its visibility toggled as a group.
   */
  @NonNull
  public final FrameLayout moreFrame;

  /**
   * Typed only as View, so only generic View methods are available on it.
   */
  @NonNull
  public final View rankingMark;

  @NonNull
  public final TextView rankingText1;

  @NonNull
  public final TextView rankingText2;

  @NonNull
  public final TextView textBudgeOriginal;

  /**
   * The CardView that frames thumbnailImage; card styling such as elevation is set on this view
   * rather than on the image.
   */
  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewRipple;

  /**
   * Parameters are in alphabetical field order. The subclass must pass its slots in this sequence,
   * whatever their numbering.
   */
  protected ItemSlideRankingProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icPlayOrList,
      FrameLayout moreFrame,
      View rankingMark,
      TextView rankingText1,
      TextView rankingText2,
      TextView textBudgeOriginal,
      CardView thumbnailFrame,
      ImageView thumbnailImage,
      TextView titleText,
      View viewClickable,
      View viewRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPlayOrList = icPlayOrList;
    this.moreFrame = moreFrame;
    this.rankingMark = rankingMark;
    this.rankingText1 = rankingText1;
    this.rankingText2 = rankingText2;
    this.textBudgeOriginal = textBudgeOriginal;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemSlideRankingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the tile is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlideRankingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that inflateInternal creates.
    return ViewDataBinding.<ItemSlideRankingProgramBinding>inflateInternal(inflater, R.layout.item_slide_ranking_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSlideRankingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlideRankingProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tile comes back detached and without container layout parameters.
    return ViewDataBinding.<ItemSlideRankingProgramBinding>inflateInternal(inflater, R.layout.item_slide_ranking_program, null, false, component);
  }

  public static ItemSlideRankingProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlideRankingProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_slide_ranking_program.
    return (ItemSlideRankingProgramBinding)bind(component, view, R.layout.item_slide_ranking_program);
  }
}
