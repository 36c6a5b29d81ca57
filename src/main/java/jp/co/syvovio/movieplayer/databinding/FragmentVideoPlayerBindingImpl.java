/*
 * Maps the 27 views into slots 0 to 26, passes slots 1 to 26 to the base class and keeps slot 0,
 * the root frame. A 64-bit dirty mask controls the binding passes: setViewModel sets bit 13,
 * invalidateAll sets bit 14, and onFieldChange sets the bit of whichever LiveData changed. Each
 * pass takes and clears the mask, reads every LiveData from the current model again, registers it
 * under its slot and writes its value to the matching view. If any bit is set, the pass rewrites
 * all thirteen values.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

/**
 * Binds fragment_video_player to a VideoPlayerViewModel: the visibility of the loading spinner,
 * control frames, settings, thumbnail and ad frame, the play icon, the seek bar and the time texts.
 * Each observed LiveData has its own local field id (0 to 12); any change rebinds every view.
 */
public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only has ids to resolve.
        sIncludes = null;
        // Each id maps to the slot the constructor casts; if a number here and a cast below
        // disagree, the wrong view is cast and a ClassCastException follows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_frame, 1);
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.backward_button, 3);
        sViewsWithIds.put(R.id.controller_bottom_frame, 4);
        sViewsWithIds.put(R.id.controller_center_frame, 5);
        sViewsWithIds.put(R.id.controller_frame, 6);
        sViewsWithIds.put(R.id.controller_top_frame, 7);
        sViewsWithIds.put(R.id.duration_text, 8);
        sViewsWithIds.put(R.id.fast_button, 9);
        sViewsWithIds.put(R.id.forward_button, 10);
        sViewsWithIds.put(R.id.loading_progress, 11);
        sViewsWithIds.put(R.id.play_button, 12);
        sViewsWithIds.put(R.id.position_text, 13);
        sViewsWithIds.put(R.id.seek_bar, 14);
        sViewsWithIds.put(R.id.settings_close_button, 15);
        sViewsWithIds.put(R.id.settings_frame, 16);
        sViewsWithIds.put(R.id.settings_open_button, 17);
        sViewsWithIds.put(R.id.settings_subtitles_block, 18);
        sViewsWithIds.put(R.id.settings_subtitles_radiogroup, 19);
        sViewsWithIds.put(R.id.slow_button, 20);
        sViewsWithIds.put(R.id.speed_text, 21);
        sViewsWithIds.put(R.id.subtitle_view, 22);
        sViewsWithIds.put(R.id.surface_view, 23);
        sViewsWithIds.put(R.id.thumbnail_frame, 24);
        sViewsWithIds.put(R.id.thumbnail_image, 25);
        sViewsWithIds.put(R.id.video_frame, 26);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root plus the 26 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 local fields, one per LiveData read in executeBindings; the slot number is the id
        // given to updateLiveDataRegistration.
        super(bindingComponent, root, 13
            , (android.widget.FrameLayout) bindings[1]
            , (jp.melrovio.streaksplayer.widget.STRAdLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.view.SurfaceView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout) bindings[26]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which registers every LiveData of whatever model is set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 14; since executeBindings tests no single bit, this leads to a
                // full pass like any other flag.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this mask decides whether work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so generic callers can tell this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel ViewModel) {
        // Stored before the flag is raised so the pass sees the new model. Null is allowed: the
        // pass then unregisters all thirteen LiveData and gives each view its default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only requests a pass; views change when it runs, not on return from this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId k is the k-th observed LiveData; its change sets bit 1 << k.
        if (localFieldId >= 0 && localFieldId < 13 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class to schedule a pass; ids 13 and above, or other
            // field ids, return false and change nothing.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change flagged during the pass sets a fresh
            // bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no bits set, the pass returns early and keeps every registration as it was.
        if (dirtyFlags == 0) {
            return;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs in the
        // middle.
        jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ld0 = viewModel != null ? viewModel.getLoadingProgressVisible() : null;
        // Registering under slot 0 replaces the LiveData held there before, so after a model swap
        // the old one stops causing passes; passing null only unregisters.
        updateLiveDataRegistration(0, ld0);
        // safeUnbox turns a null Boolean into false, so with no model or no value yet the spinner
        // is GONE and takes no layout space.
        this.loadingProgress.setVisibility(safeUnbox(ld0 != null ? ld0.getValue() : null) ? View.VISIBLE : View.GONE);
        androidx.lifecycle.LiveData<java.lang.Boolean> ld1 = viewModel != null ? viewModel.getControllerTopFrameVisible() : null;
        updateLiveDataRegistration(1, ld1);
        this.controllerTopFrame.setVisibility(safeUnbox(ld1 != null ? ld1.getValue() : null) ? View.VISIBLE : View.GONE);
        androidx.lifecycle.LiveData<java.lang.Boolean> ld2 = viewModel != null ? viewModel.getControllerCenterFrameVisible() : null;
        updateLiveDataRegistration(2, ld2);
        this.controllerCenterFrame.setVisibility(safeUnbox(ld2 != null ? ld2.getValue() : null) ? View.VISIBLE : View.GONE);
        androidx.lifecycle.LiveData<java.lang.Boolean> ld3 = viewModel != null ? viewModel.getControllerBottomFrameVisible() : null;
        updateLiveDataRegistration(3, ld3);
        this.controllerBottomFrame.setVisibility(safeUnbox(ld3 != null ? ld3.getValue() : null) ? View.VISIBLE : View.GONE);
        androidx.lifecycle.LiveData<java.lang.Boolean> ld4 = viewModel != null ? viewModel.getSettingsFrameVisible() : null;
        updateLiveDataRegistration(4, ld4);
        this.settingsFrame.setVisibility(safeUnbox(ld4 != null ? ld4.getValue() : null) ? View.VISIBLE : View.GONE);
        androidx.lifecycle.LiveData<java.lang.Boolean> ld5 = viewModel != null ? viewModel.getPlayButtonVisible() : null;
        updateLiveDataRegistration(5, ld5);
        this.playButton.setVisibility(safeUnbox(ld5 != null ? ld5.getValue() : null) ? View.VISIBLE : View.GONE);
        androidx.lifecycle.LiveData<java.lang.Boolean> ld6 = viewModel != null ? viewModel.getThumbnailVisible() : null;
        updateLiveDataRegistration(6, ld6);
        this.thumbnailFrame.setVisibility(safeUnbox(ld6 != null ? ld6.getValue() : null) ? View.VISIBLE : View.GONE);
        androidx.lifecycle.LiveData<java.lang.Boolean> ld7 = viewModel != null ? viewModel.getAdFrameVisible() : null;
        updateLiveDataRegistration(7, ld7);
        this.adFrame.setVisibility(safeUnbox(ld7 != null ? ld7.getValue() : null) ? View.VISIBLE : View.GONE);
        androidx.lifecycle.LiveData<java.lang.Integer> ld8 = viewModel != null ? viewModel.getPlayButtonResource() : null;
        updateLiveDataRegistration(8, ld8);
        // Unlike the other bindings, a null resource is skipped, so the icon keeps its last image
        // rather than being cleared.
        if (ld8 != null && ld8.getValue() != null) this.playButton.setImageResource(ld8.getValue());
        androidx.lifecycle.LiveData<java.lang.Integer> ld9 = viewModel != null ? viewModel.getSeekBarMax() : null;
        updateLiveDataRegistration(9, ld9);
        // A missing max becomes 0 through safeUnbox.
        this.seekBar.setMax(safeUnbox(ld9 != null ? ld9.getValue() : null));
        androidx.lifecycle.LiveData<java.lang.Integer> ld10 = viewModel != null ? viewModel.getSeekBarProgress() : null;
        updateLiveDataRegistration(10, ld10);
        // Set after max because SeekBar clamps progress to its max; with an old max of 100 and a
        // new max of 200, progress 150 set first would become 100.
        androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, safeUnbox(ld10 != null ? ld10.getValue() : null));
        androidx.lifecycle.LiveData<java.lang.String> ld11 = viewModel != null ? viewModel.getPlaybackDurationText() : null;
        updateLiveDataRegistration(11, ld11);
        // A null value clears the text; the adapter skips the write when the text is unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, ld11 != null ? ld11.getValue() : null);
        androidx.lifecycle.LiveData<java.lang.String> ld12 = viewModel != null ? viewModel.getPlaybackPositionText() : null;
        updateLiveDataRegistration(12, ld12);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, ld12 != null ? ld12.getValue() : null);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0 to 12: the observed LiveData, in executeBindings order
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
