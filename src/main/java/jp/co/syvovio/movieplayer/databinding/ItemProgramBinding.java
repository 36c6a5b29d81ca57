/*
 * Exposes the views of the item_program layout as final fields. Two included layouts, program info
 * and SNS links, are held as their own bindings rather than as separate views. No bindable
 * variables are declared, so content reaches the screen only through the nested bindings or by
 * code writing to the views directly. The inflate overloads build item_program through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final LinearLayout infoSection;

  /**
   * Nested binding for the included SNS layout; its inner views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final ItemDetailCommonSnsBinding layoutItemDetailEpisodeSns;

  /**
   * Nested binding for the included program info layout; the concrete class forwards invalidation,
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final ItemProgramInfoBinding layoutItemProgramInfo;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutSummaryArea;

  @NonNull
  public final LinearLayout linkSection;

  @NonNull
  public final LinearLayout summarySection;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final ConstraintLayout textSummaryButton;

  @NonNull
  public final TextView textSummaryCopyright;

  @NonNull
  public final ImageView textSummaryImage;

  @NonNull
  public final TextView textSummaryLabel;

  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final View viewRipple;

  /**
   * _localFieldCount is the number of watched fields, and a concrete class decides it; every view
   * argument must come from the item_program layout.
   */
  protected ItemProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ImageView imageThumbnail, LinearLayout infoSection,
      ItemDetailCommonSnsBinding layoutItemDetailEpisodeSns,
      ItemProgramInfoBinding layoutItemProgramInfo, LinearLayout layoutSummary,
      LinearLayout layoutSummaryArea, LinearLayout linkSection, LinearLayout summarySection,
      TextView textSummary, ConstraintLayout textSummaryButton, TextView textSummaryCopyright,
      ImageView textSummaryImage, TextView textSummaryLabel, CardView thumbnailFrame,
      View viewRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageThumbnail = imageThumbnail;
    this.infoSection = infoSection;
    this.layoutItemDetailEpisodeSns = layoutItemDetailEpisodeSns;
    this.layoutItemProgramInfo = layoutItemProgramInfo;
    this.layoutSummary = layoutSummary;
    this.layoutSummaryArea = layoutSummaryArea;
    this.linkSection = linkSection;
    this.summarySection = summarySection;
    this.textSummary = textSummary;
    this.textSummaryButton = textSummaryButton;
    this.textSummaryCopyright = textSummaryCopyright;
    this.textSummaryImage = textSummaryImage;
    this.textSummaryLabel = textSummaryLabel;
    this.thumbnailFrame = thumbnailFrame;
    this.viewRipple = viewRipple;
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_program, null, false, component);
  }

  public static ItemProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_program, or the cast to this type fails.
    return (ItemProgramBinding)bind(component, view, jp.co.syvovio.movieplayer.R.layout.item_program);
  }
}
