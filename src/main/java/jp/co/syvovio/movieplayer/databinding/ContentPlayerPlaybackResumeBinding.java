/*
 * Base data binding for content_player_playback_resume, exposing a message TextView plus the
 * playbackRestartButton and playbackResumeButton. It has no bindable variables, so the only
 * members besides the view fields are the static inflate and bind entry points. Each of them
 * passes this layout id to ViewDataBinding together with either a given component or the default
 * one.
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

import com.google.android.material.button.MaterialButton;

import jp.co.syvovio.movieplayer.R;

public abstract class ContentPlayerPlaybackResumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton playbackRestartButton;

  @NonNull
  public final MaterialButton playbackResumeButton;

  /**
   * The subclass passes in views it has already resolved, and they are kept as final fields.
   */
  protected ContentPlayerPlaybackResumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, MaterialButton playbackRestartButton,
      MaterialButton playbackResumeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.playbackRestartButton = playbackRestartButton;
    this.playbackResumeButton = playbackResumeButton;
  }

  @NonNull
  public static ContentPlayerPlaybackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPlayerPlaybackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root right away.
    return ViewDataBinding.<ContentPlayerPlaybackResumeBinding>inflateInternal(inflater, R.layout.content_player_playback_resume, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPlayerPlaybackResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPlayerPlaybackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPlayerPlaybackResumeBinding>inflateInternal(inflater, R.layout.content_player_playback_resume, null, false, component);
  }

  public static ContentPlayerPlaybackResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPlayerPlaybackResumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the default-component overload above
    // delegates here.
    return (ContentPlayerPlaybackResumeBinding)bind(component, view, R.layout.content_player_playback_resume);
  }
}
