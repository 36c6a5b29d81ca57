/*
 * Fills the playback settings screen's two included setting rows with fixed titles and chevron
 * drawables. It does this once, on the setup pass, then lets each row's binding run its own
 * updates. Invalidation, pending checks, lifecycle owner and execution are all forwarded from this
 * binding to both child row bindings, so the screen counts as settled only when the parent and
 * both rows are.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsViewModel;

public class FramePlaybackSettingsBindingImpl extends FramePlaybackSettingsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 5 to match the bindings array. The root, slot 0, includes item_playback_setting_list
    // twice, placed in slots 1 and 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"item_playback_setting_list", "item_playback_setting_list"},
        new int[] {1, 2},
        new int[] {R.layout.item_playback_setting_list,
            R.layout.item_playback_setting_list});
    // The two switches carry no binding expression and are found by ID into slots 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_continuous_playback, 3);
    sViewsWithIds.put(R.id.switch_subtitle, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // Bit flags marking which bindings must be re-executed
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FramePlaybackSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FramePlaybackSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields: onFieldChange maps id 0 to the speed row and id 1 to the quality row.
    super(bindingComponent, root, 2
        , (jp.co.syvovio.movieplayer.databinding.ItemPlaybackSettingListBinding) bindings[1]
        , (jp.co.syvovio.movieplayer.databinding.ItemPlaybackSettingListBinding) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks each included row's binding as contained by this one, so its rebind requests are
    // handled through this binding.
    setContainedBinding(this.settingPlaybackSpeed);
    setContainedBinding(this.settingVideoQuality);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the setup bit, the only bit executeBindings checks here.
      mDirtyFlags = 0x8L;
    }
    // Children are invalidated too, so their own bindings run again on the next pass.
    settingPlaybackSpeed.invalidateAll();
    settingVideoQuality.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child keeps the whole screen pending, even when this binding's own bits are clear.
    if (settingPlaybackSpeed.hasPendingBindings()) {
      return true;
    }
    if (settingVideoQuality.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PlaybackSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable PlaybackSettingsViewModel ViewModel) {
    // Only stores the model for getViewModel. It sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed to both rows so that any LiveData they observe follows the same lifecycle.
    settingPlaybackSpeed.setLifecycleOwner(lifecycleOwner);
    settingVideoQuality.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSettingPlaybackSpeed((jp.co.syvovio.movieplayer.databinding.ItemPlaybackSettingListBinding) object, fieldId);
      case 1 :
        return onChangeSettingVideoQuality((jp.co.syvovio.movieplayer.databinding.ItemPlaybackSettingListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSettingPlaybackSpeed(
      ItemPlaybackSettingListBinding SettingPlaybackSpeed, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // Bit 0x1 records a whole-object change of the speed row. Bit 0x2 below does the same
          // for the quality row.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSettingVideoQuality(ItemPlaybackSettingListBinding SettingVideoQuality,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Titles and drawables are resource constants, so they are set only on the setup pass (0x8),
    // not on later passes.
    if ((dirtyFlags & 0x8L) != 0) {

      settingPlaybackSpeed.setArrowDrawable(ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_app_chevron_down));
      settingPlaybackSpeed.setTitle(getRoot().getResources().getString(R.string.setting_playback_speed));
      settingVideoQuality.setArrowDrawable(ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_app_chevron_down));
      settingVideoQuality.setTitle(getRoot().getResources().getString(R.string.setting_video_quality));
    }
    // Runs the rows' pending bindings after their title and drawable have been set on this pass.
    executeBindingsOn(settingPlaybackSpeed);
    executeBindingsOn(settingVideoQuality);
  }
}
