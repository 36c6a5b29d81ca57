/*
 * Gives typed access to a layout whose single exposed view is a MaterialButton, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated overload, which passes the fixed layout resource to ViewDataBinding.
 * A concrete subclass hands the button in through the protected constructor, so the field is set
 * once and never changes.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.syvovio.movieplayer.R;

@SuppressWarnings("unchecked")
public abstract class ItemCatalogCalenderPagerTabTitleOnBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton titleText;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the button must be the view the
   * subclass found in the inflated layout.
   */
  protected ItemCatalogCalenderPagerTabTitleOnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCatalogCalenderPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogCalenderPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: a non-null root supplies layout params,
    // and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemCatalogCalenderPagerTabTitleOnBinding>inflateInternal(inflater, R.layout.item_catalog_calender_pager_tab_title_on, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogCalenderPagerTabTitleOnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogCalenderPagerTabTitleOnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root has no parent layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<ItemCatalogCalenderPagerTabTitleOnBinding>inflateInternal(inflater, R.layout.item_catalog_calender_pager_tab_title_on, null, false, component);
  }

  public static ItemCatalogCalenderPagerTabTitleOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCatalogCalenderPagerTabTitleOnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to this layout resource.
    return (ItemCatalogCalenderPagerTabTitleOnBinding)bind(component, view, R.layout.item_catalog_calender_pager_tab_title_on);
  }
}
