/*
 * Base data binding for dialog_playback_resume, with the same three views as
 * ContentPlayerPlaybackResumeBinding: a message TextView, playbackRestartButton and
 * playbackResumeButton. It declares no variables, so the class holds only the view fields plus
 * static inflate and bind entry points. These pass this layout id to ViewDataBinding, using either
 * the given component or the default one.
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

public abstract class DialogPlaybackResumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton playbackRestartButton;

  @NonNull
  public final MaterialButton playbackResumeButton;

  /**
   * The subclass passes in views it has already located, and they are stored once and never
   * reassigned.
   */
  protected DialogPlaybackResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, MaterialButton playbackRestartButton, MaterialButton playbackResumeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.playbackRestartButton = playbackRestartButton;
    this.playbackResumeButton = playbackResumeButton;
  }

  @NonNull
  public static DialogPlaybackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlaybackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlaybackResumeBinding>inflateInternal(inflater, R.layout.dialog_playback_resume, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlaybackResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlaybackResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller decides where the root goes.
    return ViewDataBinding.<DialogPlaybackResumeBinding>inflateInternal(inflater, R.layout.dialog_playback_resume, null, false, component);
  }

  public static DialogPlaybackResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlaybackResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_playback_resume, and the generic bind result is cast to
    // this type.
    return (DialogPlaybackResumeBinding)bind(component, view, R.layout.dialog_playback_resume);
  }
}
