/*
 * Exposes typed references to the nine child views of the item_grid_ranking_program layout, so
 * callers reach the thumbnail, the ranking mark and its texts, the title and the two overlay views
 * without id lookups. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a hierarchy that is already
 * inflated. Every overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the fields are the whole
 * state, set once in the constructor by ItemGridRankingProgramBindingImpl.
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

public abstract class ItemGridRankingProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icPlayOrList;

  @NonNull
  public final FrameLayout rankingMark;

  @NonNull
  public final TextView rankingText1;

  @NonNull
  public final TextView rankingText2;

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
   * Subclasses pass in views already located in the inflated hierarchy. The fields are final, so
   * this is the only place they are assigned. _localFieldCount is the number of observed fields,
   * which is 0 in ItemGridRankingProgramBindingImpl.
   */
  protected ItemGridRankingProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icPlayOrList, FrameLayout rankingMark, TextView rankingText1, TextView rankingText2,
      CardView thumbnailFrame, ImageView thumbnailImage, TextView titleText, View viewClickable,
      View viewRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPlayOrList = icPlayOrList;
    this.rankingMark = rankingMark;
    this.rankingText1 = rankingText1;
    this.rankingText2 = rankingText2;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewClickable = viewClickable;
    this.viewRipple = viewRipple;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the returned view is left
   * unattached, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ItemGridRankingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridRankingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGridRankingProgramBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_grid_ranking_program, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root's XML layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ItemGridRankingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridRankingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGridRankingProgramBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_grid_ranking_program, null, false, component);
  }

  /**
   * Wraps a view that must be the root of an item_grid_ranking_program hierarchy rather than
   * inflating a new one.
   */
  public static ItemGridRankingProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridRankingProgramBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGridRankingProgramBinding)bind(component, view, jp.co.syvovio.movieplayer.R.layout.item_grid_ranking_program);
  }
}
