/*
 * Gives typed access to the three views of item_detail_top_program, one of which is the binding of
 * an included info layout. It also offers static ways to inflate that layout or wrap a view tree
 * already built from it. The short inflate and bind overloads pick the default binding component
 * and delegate to the overloads that take it as an Object.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class ItemDetailTopProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final ItemDetailTopProgramInfoBinding layoutItemDetailTopProgramInfo;

  @NonNull
  public final LinearLayout layoutProgramInfoSns;

  /**
   * Arguments are stored as given, in this order. A subclass must supply them already cast, and
   * _localFieldCount goes to the superclass.
   */
  protected ItemDetailTopProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageThumbnail, ItemDetailTopProgramInfoBinding layoutItemDetailTopProgramInfo,
      LinearLayout layoutProgramInfoSns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.layoutItemDetailTopProgramInfo = layoutItemDetailTopProgramInfo;
    this.layoutProgramInfoSns = layoutProgramInfoSns;
  }

  @NonNull
  public static ItemDetailTopProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the new root layout parameters from that
    // parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDetailTopProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. With attachToRoot true and a non-null root, the inflated view is
    // added to root.
    return ViewDataBinding.<ItemDetailTopProgramBinding>inflateInternal(inflater, R.layout.item_detail_top_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailTopProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDetailTopProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root is returned detached and the caller must add it.
    return ViewDataBinding.<ItemDetailTopProgramBinding>inflateInternal(inflater, R.layout.item_detail_top_program, null, false, component);
  }

  public static ItemDetailTopProgramBinding bind(@NonNull View view) {
    // Binds to an existing view tree instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDetailTopProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the superclass result to this type; the view must have been inflated from
    // item_detail_top_program.
    return (ItemDetailTopProgramBinding)bind(component, view, R.layout.item_detail_top_program);
  }
}
