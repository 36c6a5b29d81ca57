/*
 * Base data binding for dialog_continuous_playback, holding its cancel and play buttons, the
 * countdown, title and summary texts, and the thumbnail card with its image. Besides the views it
 * carries one bindable variable, the ContinuousPlaybackDialogFragment owner, kept in mOwner and
 * read back by getOwner. DialogContinuousPlaybackBindingImpl implements setOwner and sends button
 * clicks to that owner, so clicks have an effect only once an owner is set.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.videoplayer.ContinuousPlaybackDialogFragment;

public abstract class DialogContinuousPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView textCountDown;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final CardView thumbnailFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @Bindable
  protected ContinuousPlaybackDialogFragment mOwner;

  protected DialogContinuousPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelButton, MaterialButton playButton,
      TextView summaryText, TextView textCountDown, TextView textTitle, CardView thumbnailFrame,
      ImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.playButton = playButton;
    this.summaryText = summaryText;
    this.textCountDown = textCountDown;
    this.textTitle = textTitle;
    this.thumbnailFrame = thumbnailFrame;
    this.thumbnailImage = thumbnailImage;
  }

  /**
   * In DialogContinuousPlaybackBindingImpl this stores the owner and schedules a rebind. Passing
   * null there makes later clicks do nothing.
   */
  public abstract void setOwner(@Nullable ContinuousPlaybackDialogFragment owner);

  @Nullable
  public ContinuousPlaybackDialogFragment getOwner() {
    // Returns whatever was last stored in mOwner, or null before any owner is set.
    return mOwner;
  }

  @NonNull
  public static DialogContinuousPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContinuousPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogContinuousPlaybackBinding>inflateInternal(inflater, R.layout.dialog_continuous_playback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContinuousPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContinuousPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return ViewDataBinding.<DialogContinuousPlaybackBinding>inflateInternal(inflater, R.layout.dialog_continuous_playback, null, false, component);
  }

  public static DialogContinuousPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContinuousPlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the shared bind for this layout id to this type.
    return (DialogContinuousPlaybackBinding)bind(component, view, R.layout.dialog_continuous_playback);
  }
}
