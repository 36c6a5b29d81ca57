/*
 * Gives typed access to the four text views of item_detail_top_program_info, plus static factories
 * that inflate that layout or wrap a view tree already built from it. The short overloads fill in
 * the default binding component and delegate to the deprecated ones, which call the superclass
 * helpers with this layout's id. ItemDetailTopProgramBinding holds an instance of this type for
 * its included copy of the layout.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class ItemDetailTopProgramInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCast;

  @NonNull
  public final TextView textCastTitle;

  @NonNull
  public final TextView textIntroduction;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the views in parameter order; a subclass passes them already cast, and _localFieldCount
   * goes to the superclass.
   */
  protected ItemDetailTopProgramInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textCast, TextView textCastTitle, TextView textIntroduction,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCast = textCast;
    this.textCastTitle = textCastTitle;
    this.textIntroduction = textIntroduction;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemDetailTopProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) returns a root with layout parameters from parent
    // but not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDetailTopProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. With attachToRoot true and a non-null root, the new view is added to
    // root.
    return ViewDataBinding.<ItemDetailTopProgramInfoBinding>inflateInternal(inflater, R.layout.item_detail_top_program_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailTopProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDetailTopProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place the returned root itself.
    return ViewDataBinding.<ItemDetailTopProgramInfoBinding>inflateInternal(inflater, R.layout.item_detail_top_program_info, null, false, component);
  }

  public static ItemDetailTopProgramInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDetailTopProgramInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the superclass result; the view is expected to have been inflated from
    // item_detail_top_program_info.
    return (ItemDetailTopProgramInfoBinding)bind(component, view, R.layout.item_detail_top_program_info);
  }
}
