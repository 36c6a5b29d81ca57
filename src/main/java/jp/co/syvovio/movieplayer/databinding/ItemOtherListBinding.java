/*
 * Declares the five views of item_other_list and four bindable values: a title, a hint, the title
 * of the selected item and an optional arrow drawable. The setters are abstract so
 * ItemOtherListBindingImpl can mark each change dirty and schedule a rebind; the getters read the
 * protected fields directly. Inflation and binding follow the same ViewDataBinding pattern as the
 * other layout bindings, with DataBindingUtil.getDefaultComponent() as the default component.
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

public abstract class ItemOtherListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  /**
   * Root of the layout, the same view the subclass reads from slot 0.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView textSelectItemTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Exposed only as a field; no variable is bound to it.
   */
  @NonNull
  public final View viewPopupListAnchor;

  /**
   * When null, the subclass shows ic_navigate_next instead.
   */
  @Bindable
  protected Drawable mArrowDrawable;

  /**
   * Shown in a TextView that has no public field here; the subclass keeps it as mboundView2.
   */
  @Bindable
  protected String mHint;

  @Bindable
  protected String mSelectItemTitle;

  @Bindable
  protected String mTitle;

  protected ItemOtherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * As with the other setters, a direct write to mTitle would not reach textTitle until the next
   * full rebind.
   */
  public abstract void setTitle(String Title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setHint(String Hint);

  public String getHint() {
    return mHint;
  }

  public abstract void setSelectItemTitle(String SelectItemTitle);

  public String getSelectItemTitle() {
    return mSelectItemTitle;
  }

  /**
   * Going through the setter rather than the field is what marks the change dirty. Null is allowed
   * and selects the fallback arrow.
   */
  public abstract void setArrowDrawable(Drawable ArrowDrawable);

  public Drawable getArrowDrawable() {
    return mArrowDrawable;
  }

  @NonNull
  public static ItemOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherListBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_other_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOtherListBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_other_list, null, false, component);
  }

  public static ItemOtherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOtherListBinding)bind(component, view, jp.co.syvovio.movieplayer.R.layout.item_other_list);
  }
}
