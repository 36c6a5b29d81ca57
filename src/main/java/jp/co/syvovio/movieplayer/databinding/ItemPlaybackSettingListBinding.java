/*
 * Holds typed references to the views of the item_playback_setting_list layout and declares four
 * bindable values: title, hint, selected item title and arrow drawable. The concrete setters for
 * these values must come from a subclass. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). Each getter returns
 * only what a setter last stored in its protected field, and null means no value has been set.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlaybackSettingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView textSelectItemTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewPopupListAnchor;

  /**
   * Protected so the concrete setter can store the value; the getter below reads the same field
   * back.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mHint;

  @Bindable
  protected String mSelectItemTitle;

  @Bindable
  protected Drawable mArrowDrawable;

  protected ItemPlaybackSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout layoutParent, TextView textSelectItemTitle,
      TextView textTitle, View viewPopupListAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.layoutParent = layoutParent;
    this.textSelectItemTitle = textSelectItemTitle;
    this.textTitle = textTitle;
    this.viewPopupListAnchor = viewPopupListAnchor;
  }

  /**
   * The implementing setter must store the value in mTitle and schedule a view update; getTitle
   * only reflects what that setter wrote.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setHint(@Nullable String Hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setSelectItemTitle(@Nullable String SelectItemTitle);

  @Nullable
  public String getSelectItemTitle() {
    return mSelectItemTitle;
  }

  public abstract void setArrowDrawable(@Nullable Drawable ArrowDrawable);

  @Nullable
  public Drawable getArrowDrawable() {
    return mArrowDrawable;
  }

  /**
   * Convenience form that forwards to the component overload with the default binding component.
   */
  @NonNull
  public static ItemPlaybackSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaybackSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes straight through, so with true the new view is added to root as its
    // child.
    return ViewDataBinding.<ItemPlaybackSettingListBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_playback_setting_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaybackSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaybackSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached to any container.
    return ViewDataBinding.<ItemPlaybackSettingListBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_playback_setting_list, null, false, component);
  }

  public static ItemPlaybackSettingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaybackSettingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for this view; the cast fails if
    // the view came from a different layout.
    return (ItemPlaybackSettingListBinding)bind(component, view, jp.co.syvovio.movieplayer.R.layout.item_playback_setting_list);
  }
}
