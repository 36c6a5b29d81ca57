/*
 * Holds a typed reference to the titleFrame LinearLayout of the tab_episode_detail layout, so
 * callers need no findViewById lookup. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.tab_episode_detail. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id, which ties this type to that one layout.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class TabEpisodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleFrame;

  /**
   * Receives the views that the binding machinery located. titleFrame is final and marked NonNull,
   * so it is set exactly once, here.
   */
  protected TabEpisodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleFrame = titleFrame;
  }

  @NonNull
  public static TabEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabEpisodeDetailBinding>inflateInternal(inflater, R.layout.tab_episode_detail, root, attachToRoot, component);
  }

  @NonNull
  public static TabEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<TabEpisodeDetailBinding>inflateInternal(inflater, R.layout.tab_episode_detail, null, false, component);
  }

  public static TabEpisodeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabEpisodeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabEpisodeDetailBinding)bind(component, view, R.layout.tab_episode_detail);
  }
}
