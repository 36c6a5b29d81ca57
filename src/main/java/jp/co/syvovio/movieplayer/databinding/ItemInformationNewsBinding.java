/*
 * Gives typed access to the content, date and title TextViews of the item_information_news layout.
 * The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. No bindable variables are
 * declared, so callers set the text on the fields themselves.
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

public abstract class ItemInformationNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * The three final fields are set only here, from views the subclass has already found.
   */
  protected ItemInformationNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView dateText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root, or whether root only lends
   * layout params.
   */
  @NonNull
  public static ItemInformationNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInformationNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInformationNewsBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_information_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInformationNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInformationNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInformationNewsBinding>inflateInternal(inflater, jp.co.syvovio.movieplayer.R.layout.item_information_news, null, false, component);
  }

  /**
   * The view must be the root of an item_information_news hierarchy.
   */
  public static ItemInformationNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInformationNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInformationNewsBinding)bind(component, view, jp.co.syvovio.movieplayer.R.layout.item_information_news);
  }
}
