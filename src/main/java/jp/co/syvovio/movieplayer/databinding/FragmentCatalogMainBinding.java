/*
 * Base data binding for fragment_catalog_main, whose one exposed view is the contentList
 * RecyclerView. The static inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal with a given or default component, and bind wraps a view already
 * inflated from it. Because the class is abstract, instances come from these paths.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.syvovio.movieplayer.R;

public abstract class FragmentCatalogMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentList;

  /**
   * _localFieldCount, the count of observed fields, is handed straight to ViewDataBinding.
   */
  protected FragmentCatalogMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = contentList;
  }

  @NonNull
  public static FragmentCatalogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCatalogMainBinding>inflateInternal(inflater, R.layout.fragment_catalog_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the root is returned unattached.
    return ViewDataBinding.<FragmentCatalogMainBinding>inflateInternal(inflater, R.layout.fragment_catalog_main, null, false, component);
  }

  public static FragmentCatalogMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result for this layout id to this type.
    return (FragmentCatalogMainBinding)bind(component, view, R.layout.fragment_catalog_main);
  }
}
