/*
 * Gives typed access to the single title TextView of the item_program_button layout; no bindable
 * variables are declared. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemProgramButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  /**
   * A concrete subclass supplies the view, which must be the title TextView of this layout.
   */
  protected ItemProgramButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemProgramButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes through unchanged, so with true the new view is added to root.
    return ViewDataBinding.<ItemProgramButtonBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_program_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgramButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgramButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view is not attached to anything.
    return ViewDataBinding.<ItemProgramButtonBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_program_button, null, false, component);
  }

  public static ItemProgramButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_program_button, or the cast to this type fails.
    return (ItemProgramButtonBinding)bind(component, view, jp.co.syvovio.movieplayer.R.layout.item_program_button);
  }
}
