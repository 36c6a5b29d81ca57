/*
 * Exposes the two TextViews of item_search and the static entry points that produce this binding.
 * A concrete subclass supplies the views through the protected constructor. The inflate overloads
 * create a new view tree from R.layout.item_search, and bind attaches to a view that already
 * exists. The overloads that take no component pass DataBindingUtil's default component.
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

/**
 * Typed holder for item_search, one row of the keyword history.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView keywordHistoryDeleteButton;

  @NonNull
  public final TextView keywordText;

  /**
   * The views arrive already looked up, so the subclass decides which mapped slot feeds each
   * field.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView keywordHistoryDeleteButton, TextView keywordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordHistoryDeleteButton = keywordHistoryDeleteButton;
    this.keywordText = keywordText;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds the row to its container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed here, so the row is created detached and without container layout
    // parameters.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast relies
    // on that match.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
