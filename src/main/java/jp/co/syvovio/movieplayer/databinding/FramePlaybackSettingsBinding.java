/*
 * Base binding for the frame_playback_settings layout. It exposes the two included setting rows,
 * the two switches, and a bindable view model whose setter a subclass supplies. Each of the static
 * inflate and bind methods resolves the layout through ViewDataBinding. The overloads without a
 * component first fill in DataBindingUtil's default component.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsViewModel;

public abstract class FramePlaybackSettingsBinding extends ViewDataBinding {

  @NonNull
  public final ItemPlaybackSettingListBinding settingPlaybackSpeed;

  @NonNull
  public final ItemPlaybackSettingListBinding settingVideoQuality;

  @NonNull
  public final SwitchCompat switchContinuousPlayback;

  @NonNull
  public final SwitchCompat switchSubtitle;

  /**
   * Bindable model read by getViewModel. Only a subclass's setViewModel assigns it.
   */
  @Bindable
  protected PlaybackSettingsViewModel mViewModel;

  protected FramePlaybackSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPlaybackSettingListBinding settingPlaybackSpeed,
      ItemPlaybackSettingListBinding settingVideoQuality,
      SwitchCompat switchContinuousPlayback, SwitchCompat switchSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingPlaybackSpeed = settingPlaybackSpeed;
    this.settingVideoQuality = settingVideoQuality;
    this.switchContinuousPlayback = switchContinuousPlayback;
    this.switchSubtitle = switchSubtitle;
  }

  public abstract void setViewModel(@Nullable PlaybackSettingsViewModel viewModel);

  @Nullable
  public PlaybackSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FramePlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramePlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.frame_playback_settings into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<FramePlaybackSettingsBinding>inflateInternal(inflater, R.layout.frame_playback_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FramePlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramePlaybackSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FramePlaybackSettingsBinding>inflateInternal(inflater, R.layout.frame_playback_settings, null, false, component);
  }

  @NonNull
  public static FramePlaybackSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FramePlaybackSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from this layout, instead of inflating a new
    // one.
    return (FramePlaybackSettingsBinding)bind(component, view, R.layout.frame_playback_settings);
  }
}
