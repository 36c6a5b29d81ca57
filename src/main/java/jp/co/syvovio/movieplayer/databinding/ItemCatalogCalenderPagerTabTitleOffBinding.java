/*
 * Base binding for the item_catalog_calender_pager_tab_title_off layout, whose only exposed view
 * is the titleText button. Each of the static inflate and bind methods resolves this layout
 * through ViewDataBinding. The overloads without a component first fill in DataBindingUtil's
 * default component.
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

public abstract class ItemCatalogCalenderPagerTabTitleOffBinding extends ViewDataBinding {

  /**
   * In the Impl subclass this button is bindings[0], the layout's root.
   */
  @NonNull
  public final MaterialButton titleText;

  protected ItemCatalogCalenderPagerTabTitleOffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCatalogCalenderPagerTabTitleOffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogCalenderPagerTabTitleOffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemCatalogCalenderPagerTabTitleOffBinding>inflateInternal(inflater, R.layout.item_catalog_calender_pager_tab_title_off, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCatalogCalenderPagerTabTitleOffBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCatalogCalenderPagerTabTitleOffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned view itself.
    return ViewDataBinding.<ItemCatalogCalenderPagerTabTitleOffBinding>inflateInternal(inflater, R.layout.item_catalog_calender_pager_tab_title_off, null, false, component);
  }

  @NonNull
  public static ItemCatalogCalenderPagerTabTitleOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCatalogCalenderPagerTabTitleOffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout.
    return (ItemCatalogCalenderPagerTabTitleOffBinding)bind(component, view, R.layout.item_catalog_calender_pager_tab_title_off);
  }
}
